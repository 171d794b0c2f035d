/*
 * Static helpers that read and write string and boolean values in the app's shared preferences
 * through AppController, plus the key names used for them. Every call goes through
 * AppController.getInstance, so none of them work before the application's onCreate has run.
 * Writes go through the single shared editor and are committed synchronously.
 */
package com.payment.dizinextpay.app;

import android.content.SharedPreferences;

public class AppPref {

    public static final String PREF_LOCKED_AMOUNT = "lockedamount";
    public static final String PREF_AEPS_BALANCE = "aepsbalance";
    public static final String PREF_MAIN_WALLET = "mainwallet";
    public static final String PREF_NSDL_WALLET = "nsdlwallet";
    public static final String PREF_INVESTMENT_WALLET = "investment_wallet";
    public static final String PREF_MICROATM_BALANCE = "microatmbalance";
    public static final String PREF_USER_MOBILE = "user_mobile";
    public static final String PREF_IS_INTRO_SHOWN = "is_intro_shown";
    public static final String PREF_USER_LOGGED_IN = "user_logged_in";
    /**
     * Read by getToken and cleared by clearToken. It is a different key from "apptoken" below,
     * which neither method touches.
     */
    public static final String PREF_TOKEN = "app_token";
    public static final String PREF_APP_TOKEN = "apptoken";
    public static final String PREF_USERID = "user_id";
    public static final String PREF_NEWS = "news";
    public static final String PREF_WALLET_BALANCE = "wallet_balance";

    public static final String PREF_USERNAME = "user_name";
    public static final String PREF_EMAIL = "user_email";
    public static final String PREF_ID = "id";
    public static final String PREF_PROFILE = "profile";
    public static final String PREF_PIN_CODE = "pincode";
    public static final String PREF_CITY = "city";
    public static final String PREF_STATE = "state";
    public static final String PREF_SHOP_NAME = "shopname";
    public static final String PREF_ADDRESS = "address";
    public static final String PREF_BANK = "bank";
    public static final String PREF_IFSC = "ifsc";
    public static final String PREF_ACCOUNT = "account";
    public static final String PREF_PAN_CARD = "pancard";
    /**
     * One of the four keys clearToken blanks.
     */
    public static final String APP_TOKEN_FIREBASE = "app_firebase_token";
    public static final String PREF_SUPPORT_NUMBER = "supportnumber";
    public static final String PREF_SUPPORT_EMAIL = "supportemail";
    public static final String PREF_AGENT_CODE = "agent_code";
    public static final String PREF_LONGITUDE = "device_longitude";
    public static final String PREF_LATITUDE = "device_latitude";


    // Shared Preferences
    public static String getValue(String key) {
        // A missing key reads as "", the same as a key blanked by clearToken.
        return AppController.getInstance()
                .getPref().getString(key, "");
    }

    public static void setValue(String key, String value) {
        // commit blocks until the write reaches disk, and its success result is dropped.
        AppController.getInstance()
                .getPrefEditor().putString(key, value).commit();
    }

    public static Boolean getValueBool(String key) {
        // A missing key reads as false.
        return AppController.getInstance()
                .getPref().getBoolean(key, false);
    }

    public static void setValueBool(String key, Boolean value) {
        AppController.getInstance()
                .getPrefEditor().putBoolean(key, value).commit();
    }

    public static String getToken() {
        return AppPref.getValue(PREF_TOKEN);
    }

    public static void clearPref() {
        // Goes through the shared editor. Unlike the committing setters, apply updates memory at
        // once and writes to disk in the background.
        SharedPreferences.Editor preferences = AppController.getInstance().getPrefEditor();
        preferences.clear();
        preferences.apply();
    }

    public static void clearToken() {
        // Keys are set to "" rather than removed, so getValue reads them as empty. Each call
        // commits separately, giving four disk writes in turn.
        setValue(PREF_TOKEN, "");
        setValue(PREF_USER_LOGGED_IN, "");
        setValue(APP_TOKEN_FIREBASE, "");
        setValue(PREF_USER_MOBILE, "");
    }
}
