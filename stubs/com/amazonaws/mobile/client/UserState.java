package com.amazonaws.mobile.client;

/** Stand-in for aws-android-sdk-mobile-client's UserState, which the build does not take from a registry. */
public enum UserState {
    SIGNED_IN,
    SIGNED_OUT,
    SIGNED_OUT_USER_POOLS_TOKENS_INVALID
}
