package com.amazonaws.mobileconnectors.pinpoint.analytics;

/** Stand-in for aws-android-sdk-pinpoint's SessionClient: remembers when the session started. */
public class SessionClient {
    private long sessionStartTime;

    public void startSession() {
        sessionStartTime = System.currentTimeMillis();
    }
}
