package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: writes an operation's variables. */
public interface InputFieldMarshaller {
    void marshal(InputFieldWriter writer);
}
