package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: a custom scalar of the schema. */
public interface ScalarType {
    String typeName();

    Class javaType();
}
