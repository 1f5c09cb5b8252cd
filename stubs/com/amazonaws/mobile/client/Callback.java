package com.amazonaws.mobile.client;

/** Stand-in for aws-android-sdk-mobile-client's Callback, which the build does not take from a registry. */
public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
