package com.google.android.play.core.appupdate;

/** Stand-in for Play Core's AppUpdateInfo: whether an update is available; no update type is allowed without one. */
public class AppUpdateInfo {
    private static final int UPDATE_AVAILABLE = 2;

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UPDATE_AVAILABLE;
    }
}
