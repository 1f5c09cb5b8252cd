package com.google.android.gms.safetynet;

/** Stand-in for play-services-safetynet's HarmfulAppsData: one installed app flagged as harmful. */
public class HarmfulAppsData {
    public final String apkPackageName;

    public HarmfulAppsData(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }
}
