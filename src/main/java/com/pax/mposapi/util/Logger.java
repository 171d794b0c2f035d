/*
 * Gates Android log output by level: each log method forwards to the android.util.Log call of
 * matching priority only when that level's static flag is set, and showToast displays a short
 * Toast.
 */
package com.pax.mposapi.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Logger {
    /**
     * These flags are shared by every caller in the process; all start true, and clearing one
     * silences that level everywhere until it is set again.
     */
    public static boolean verboseEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean errorEnabled = true;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    public static void logVerbose(String tag, String message) {
        if (verboseEnabled) {
            Log.v(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (infoEnabled) {
            Log.i(tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (warnEnabled) {
            Log.w(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (errorEnabled) {
            Log.e(tag, message);
        }
    }

}
