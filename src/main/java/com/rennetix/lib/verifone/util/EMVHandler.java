package com.rennetix.lib.verifone.util;

import android.util.Log;

/**
 * Debug log of the EMV helpers.
 */
public class EMVHandler {

    /**
     * A null message (e.g. an exception without one) is logged as "null".
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
