package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Play Core's AppUpdateManager: the installed version is the newest, so no update is available. */
public class AppUpdateManager {
    static final int UPDATE_NOT_AVAILABLE = 1;

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UPDATE_NOT_AVAILABLE));
    }

    /** Starts no flow: returns false, as there is no update to install. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) {
        return false;
    }
}
