package com.amazonaws.mobile.client;

/**
 * Stand-in for aws-android-sdk-mobile-client's SignOutOptions, which the build does not take from a
 * registry. The in-memory pool has one device, so a global sign-out ends the same session a local one does.
 */
public class SignOutOptions {
    final boolean signOutGlobally;

    SignOutOptions(boolean signOutGlobally) {
        this.signOutGlobally = signOutGlobally;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean signOutGlobally;

        public Builder signOutGlobally(boolean signOutGlobally) {
            this.signOutGlobally = signOutGlobally;
            return this;
        }

        public SignOutOptions build() {
            return new SignOutOptions(signOutGlobally);
        }
    }
}
