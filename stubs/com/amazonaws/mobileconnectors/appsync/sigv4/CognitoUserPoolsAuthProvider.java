package com.amazonaws.mobileconnectors.appsync.sigv4;

/** Stand-in for aws-android-sdk-appsync's CognitoUserPoolsAuthProvider, which no registry serves here: gives the user pool token sent with each call. */
public interface CognitoUserPoolsAuthProvider {
    String getLatestAuthToken();
}
