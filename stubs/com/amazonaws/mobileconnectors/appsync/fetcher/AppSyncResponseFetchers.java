package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/** Stand-in for aws-android-sdk-appsync's AppSyncResponseFetchers, which no registry serves here (the stand-in client has no cache). */
public final class AppSyncResponseFetchers {
    public static final ResponseFetcher NETWORK_ONLY = new ResponseFetcher() { };

    private AppSyncResponseFetchers() {
    }
}
