/*
 * Writes messages to the platform log under one tag: log at info level and debug at debug level.
 */
package com.gardazo.xpos;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xpos";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
