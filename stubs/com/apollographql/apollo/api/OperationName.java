package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here. */
public interface OperationName {
    String name();
}
