package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

/** Stand-in for play-services-safetynet's SafetyNetClient: Verify Apps is on and no harmful apps are installed. */
public class SafetyNetClient {

    public Task<SafetyNetApi.VerifyAppsUserResponse> isVerifyAppsEnabled() {
        return Tasks.forResult(new SafetyNetApi.VerifyAppsUserResponse(true));
    }

    public Task<SafetyNetApi.HarmfulAppsResponse> listHarmfulApps() {
        return Tasks.forResult(new SafetyNetApi.HarmfulAppsResponse(new ArrayList<HarmfulAppsData>()));
    }
}
