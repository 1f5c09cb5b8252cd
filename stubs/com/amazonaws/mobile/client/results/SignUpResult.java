package com.amazonaws.mobile.client.results;

/** Stand-in for aws-android-sdk-mobile-client's SignUpResult, which the build does not take from a registry (its content is not read). */
public class SignUpResult {
}
