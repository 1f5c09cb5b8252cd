/*
 * Keeps only the identity provider; the real builder also takes scopes.
 */
package com.amazonaws.mobile.client;

/** Stand-in for aws-android-sdk-mobile-client's HostedUIOptions, which the build does not take from a registry. */
public class HostedUIOptions {
    final String identityProvider;

    HostedUIOptions(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String identityProvider;

        public Builder identityProvider(String identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public HostedUIOptions build() {
            return new HostedUIOptions(identityProvider);
        }
    }
}
