/*
 * Keeps two one-time flags in a private preferences file: each reads false until its setter runs,
 * and after that it stays true.
 */
package com.payment.dizinextpay.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefOneTime {

    private final String USER_SPLASH_RES = "user_intro";
    private final String USER_STORE_LINK_DIALOG = "user_store_link_dialog";
    private static final String PREF_NAME = "pref_onetime";
    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    public PrefOneTime(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor is created here and reused by both setters.
        editor = pref.edit();
    }

    public void setIntroShown() {
        editor.putBoolean(USER_SPLASH_RES, true);
        // commit writes synchronously, so the flag is stored by the time this returns.
        editor.commit();
    }

    /**
     * Returns a boxed value, but it is never null because false is the default.
     */
    public Boolean isIntroShown() {
        return pref.getBoolean(USER_SPLASH_RES, false);
    }

    //one time store link dialog

    public void setStoreLinkDialog() {
        editor.putBoolean(USER_STORE_LINK_DIALOG, true);
        editor.commit();
    }

    public Boolean isStoreLinkDialog() {
        return pref.getBoolean(USER_STORE_LINK_DIALOG, false);
    }
}
