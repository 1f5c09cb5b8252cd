package com.apollographql.apollo.exception;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-runtime), which no registry serves here: a failed GraphQL call. */
public class ApolloException extends Exception {
    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
