package com.apollographql.apollo.api;

import java.util.List;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: reads a response's fields. */
public interface ResponseReader {
    String readString(ResponseField field);

    <T> T readCustomType(ResponseField.CustomTypeField field);

    <T> T readObject(ResponseField field, ObjectReader<T> objectReader);

    <T> List<T> readList(ResponseField field, ListReader<T> listReader);

    interface ObjectReader<T> {
        T read(ResponseReader reader);
    }

    interface ListReader<T> {
        T read(ListItemReader reader);
    }

    interface ListItemReader {
        <T> T readObject(ObjectReader<T> objectReader);
    }
}
