package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-runtime), which no registry serves here: a call that answers a callback. */
public interface GraphQLCall<T> {
    void enqueue(Callback<T> callback);

    abstract class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
