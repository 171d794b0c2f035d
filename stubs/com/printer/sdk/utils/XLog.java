/*
 * Stand-in for the print SDK's logger (com.printer.sdk.utils, which no registry serves): the
 * system log.
 */
package com.printer.sdk.utils;

import android.util.Log;

public class XLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
