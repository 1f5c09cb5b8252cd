/*
 * Holds only hosted UI options; the real builder also sets a logo.
 */
package com.amazonaws.mobile.client;

/** Stand-in for aws-android-sdk-mobile-client's SignInUIOptions, which the build does not take from a registry. */
public class SignInUIOptions {
    final HostedUIOptions hostedUIOptions;

    SignInUIOptions(HostedUIOptions hostedUIOptions) {
        this.hostedUIOptions = hostedUIOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private HostedUIOptions hostedUIOptions;

        public Builder hostedUIOptions(HostedUIOptions hostedUIOptions) {
            this.hostedUIOptions = hostedUIOptions;
            return this;
        }

        public SignInUIOptions build() {
            return new SignInUIOptions(hostedUIOptions);
        }
    }
}
