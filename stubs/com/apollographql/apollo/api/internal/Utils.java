package com.apollographql.apollo.api.internal;

/** Stand-in for the AppSync SDK's Apollo fork (appsync-api), which no registry serves here. */
public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
