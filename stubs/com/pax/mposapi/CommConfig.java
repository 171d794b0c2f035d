/*
 * Stand-in for the PAX mPOS SDK's CommConfig (not served by any registry): the link settings
 * shared by EmvManager and ClssManager.
 */
package com.pax.mposapi;

import android.content.Context;

public class CommConfig {
    private static CommConfig instance;

    /** Milliseconds to wait for the reader's reply. */
    public int receiveTimeout = 20000;

    public static synchronized CommConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CommConfig();
        }
        return instance;
    }
}
