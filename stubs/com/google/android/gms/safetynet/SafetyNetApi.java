package com.google.android.gms.safetynet;

import java.util.List;

/** Stand-in for play-services-safetynet's SafetyNetApi response types. */
public interface SafetyNetApi {

    class VerifyAppsUserResponse {
        private final boolean verifyAppsEnabled;

        VerifyAppsUserResponse(boolean verifyAppsEnabled) {
            this.verifyAppsEnabled = verifyAppsEnabled;
        }

        public boolean isVerifyAppsEnabled() {
            return verifyAppsEnabled;
        }
    }

    /**
     * Holds only the list; the library's response also reports when the last scan ran, which this
     * stub lacks.
     */
    class HarmfulAppsResponse {
        private final List<HarmfulAppsData> harmfulAppsList;

        HarmfulAppsResponse(List<HarmfulAppsData> harmfulAppsList) {
            this.harmfulAppsList = harmfulAppsList;
        }

        public List<HarmfulAppsData> getHarmfulAppsList() {
            return harmfulAppsList;
        }
    }
}
