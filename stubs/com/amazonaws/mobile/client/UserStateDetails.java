package com.amazonaws.mobile.client;

/** Stand-in for aws-android-sdk-mobile-client's UserStateDetails, which the build does not take from a registry. */
public class UserStateDetails {
    private final UserState userState;

    UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
