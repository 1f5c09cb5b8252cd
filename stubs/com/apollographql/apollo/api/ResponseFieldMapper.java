package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: builds a model from a response. */
public interface ResponseFieldMapper<T> {
    T map(ResponseReader reader);
}
