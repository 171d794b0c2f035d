/*
 * Collects static helpers for the SDK's screens: logging under one tag, checks that treat null,
 * blank and the text null alike, date formatting, host app version and device id lookups, JSON
 * parsing with Gson, and ending a screen with a message. No state is kept beyond constants. Both
 * version lookups go through one package query that logs a failure and yields null, and each
 * lookup turns that null into an empty string.
 */
package com.eldevex.microatmsdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Log;

import com.eldevex.microatmsdk.MicroAtmLoginScreen;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Utils {

    private static final String TAG = "MicroAtmSdk";
    /** The merchant server of the micro-ATM SDK. */
    public static final String BASE_URL = "https://microatm.posgateway.example/api/";

    public static void logD(String msg) {
        // Concatenating with the empty string turns a null message into the text null instead of
        // passing null to Log.
        Log.d(TAG, "" + msg);
    }

    public static void logD1(String msg) {
        // Writes under the tag MicroAtmSdk1, so these lines can be filtered apart from those of
        // logD.
        Log.d(TAG + "1", "" + msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void logE(Throwable e) {
        Log.e(TAG, "" + e.getMessage(), e);
    }

    public static boolean isValidString(String value) {
        // The value is trimmed before both checks, so "  " and " NULL " are invalid while " 0 " is
        // valid.
        return value != null && !value.trim().isEmpty() && !value.trim().equalsIgnoreCase("null");
    }

    public static boolean isValidArrayList(ArrayList<?> list) {
        return list != null && !list.isEmpty();
    }

    public static String getDate(Date date, String format) {
        // A new formatter on each call, because one SimpleDateFormat must not be shared across
        // threads; Locale.US keeps digits and month names in English form.
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /** The version code of the app that hosts the SDK. */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A null versionName becomes the text null here, while a failed lookup gives an empty
        // string.
        return info == null ? "" : "" + info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            logE(e);
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getUniqueDeviceId(Context context) {
        // A null ANDROID_ID likewise becomes the text null.
        return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Reads a JSON reply into valueType. */
    public static Object parseResponse(InputStream input, Class valueType, Context context) throws Exception {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
            String line;
            // readLine drops line breaks, so a multi-line reply is joined into one line before
            // parsing, which JSON whitespace rules allow.
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        }
        logD("Response length : " + text.length());
        // Gson returns null for an empty reply, so a caller can receive null without any
        // exception.
        return new Gson().fromJson(text.toString(), valueType);
    }

    /** Ends a screen of the SDK with a message: the login screen reports it to its caller, others to the login screen. */
    public static void closeError(Activity activity, String msg) {
        if (activity instanceof MicroAtmLoginScreen) {
            ((MicroAtmLoginScreen) activity).closeError(msg);
            return;
        }
        // Every other screen hands the message back as the MESSAGE extra with RESULT_CANCELED,
        // then finishes.
        activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("MESSAGE", msg));
        activity.finish();
    }
}
