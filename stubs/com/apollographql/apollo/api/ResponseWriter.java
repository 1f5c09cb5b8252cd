package com.apollographql.apollo.api;

import java.util.List;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: writes a model's fields. */
public interface ResponseWriter {
    void writeString(ResponseField field, String value);

    void writeCustom(ResponseField.CustomTypeField field, Object value);

    void writeObject(ResponseField field, ResponseFieldMarshaller marshaller);

    void writeList(ResponseField field, List values, ListWriter listWriter);

    interface ListWriter {
        void write(Object value, ListItemWriter listItemWriter);
    }

    interface ListItemWriter {
        void writeObject(ResponseFieldMarshaller marshaller);
    }
}
