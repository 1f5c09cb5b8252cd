package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: the data an operation answered. */
public final class Response<T> {
    private final T data;

    public Response(T data) {
        this.data = data;
    }

    public T data() {
        return data;
    }

    /** The in-memory API accepts every operation it knows, so no answer carries GraphQL errors. */
    public boolean hasErrors() {
        return false;
    }
}
