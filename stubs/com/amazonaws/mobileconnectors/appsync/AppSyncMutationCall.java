package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;

/** Stand-in for aws-android-sdk-appsync's AppSyncMutationCall, which no registry serves here. */
public interface AppSyncMutationCall<T> extends GraphQLCall<T> {
}
