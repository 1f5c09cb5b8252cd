package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: writes a model back out. */
public interface ResponseFieldMarshaller {
    void marshal(ResponseWriter writer);
}
