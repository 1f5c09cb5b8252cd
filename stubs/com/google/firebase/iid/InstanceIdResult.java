package com.google.firebase.iid;

/** Stand-in for firebase-iid's InstanceIdResult: the push token of this installation. */
public interface InstanceIdResult {
    String getToken();
}
