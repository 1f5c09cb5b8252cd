package com.apollographql.apollo.api;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here: a read operation. */
public interface Query<D extends Operation.Data, T, V extends Operation.Variables> extends Operation<D, T, V> {
}
