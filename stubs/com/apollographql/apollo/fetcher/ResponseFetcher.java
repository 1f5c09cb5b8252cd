package com.apollographql.apollo.fetcher;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-runtime), which no registry serves here: where a query's answer is taken from. */
public interface ResponseFetcher {
}
