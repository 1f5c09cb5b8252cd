package com.amazonaws.mobile.client;

/** Stand-in for aws-android-sdk-mobile-client's UserStateListener, which the build does not take from a registry. */
public interface UserStateListener {
    void onUserStateChanged(UserStateDetails details);
}
