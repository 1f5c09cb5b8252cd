package com.amazonaws.mobile.client.results;

/** Stand-in for aws-android-sdk-mobile-client's Tokens, which the build does not take from a registry. */
public class Tokens {
    private final Token idToken;

    public Tokens(Token idToken) {
        this.idToken = idToken;
    }

    public Token getIdToken() {
        return idToken;
    }
}
