package com.google.android.gms.safetynet;

import android.content.Context;

/** Stand-in for play-services-safetynet's SafetyNet entry point, which no registry serves here. */
public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
