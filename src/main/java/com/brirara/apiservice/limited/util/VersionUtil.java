package com.brirara.apiservice.limited.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brirara.apiservice.limited.DeviceServiceLimited;

/**
 * Version of the installed device-service app, which decides whether its limited service is used.
 */
public class VersionUtil {

    /**
     * @return the version code of the device-service package, or -1 when it is not installed
     */
    public static int getVersionCode(Context context) {
        // Flag 0 asks for no extra package details; only versionCode is read.
        try {
            return context.getPackageManager().getPackageInfo(DeviceServiceLimited.servicePackage, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 stands for no installed package.
            return -1;
        }
    }
}
