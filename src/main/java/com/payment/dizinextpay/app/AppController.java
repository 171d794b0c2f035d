/*
 * Application class that keeps a process-wide reference to itself and lazily builds one Volley
 * request queue and one preferences file with one shared editor. Other code reaches these through
 * getInstance, so they work only after onCreate has stored the instance. Requests added here are
 * tagged so that cancelPendingRequests can later drop them by tag.
 */
package com.payment.dizinextpay.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;

import dagger.hilt.android.HiltAndroidApp;

import java.util.HashMap;

import org.json.JSONObject;

@HiltAndroidApp
public class AppController extends Hilt_AppController {

    private static final String TAG = "AppController";
    public static Boolean NEED_TO_REFRESH = false;
    private RequestQueue mRequestQueue;
    /**
     * Null until onCreate runs, and getInstance returns it without checking.
     */
    private static AppController mInstance;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor prefEditor;

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * With a 90000 ms timeout and 0 retries, a request fails after one 90 s attempt. The backoff
     * multiplier never takes effect because there is no retry.
     */
    public static void setRequestRetryPolicy(JsonRequest<JSONObject> sendRequest) {
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
    }

    /**
     * Same policy as the JSON variant: one 90 s attempt with no retry, here for raw media
     * responses.
     */
    public static void setMediaRequestRetryPolicy(Request<NetworkResponse> sendRequest) {
        sendRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any caller of getInstance, AppPref included, or that caller gets
        // null.
        mInstance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Built on first use with the application context, so the queue is not tied to an activity.
     * Later calls reuse it.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to "AppController", which is also the only tag the
        // single-argument overload uses.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);

    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);

    }

    /**
     * Does nothing if no request was ever queued. Only the tags returned by RequestTAG are
     * cancelled, so a request with the default tag is dropped only if that list contains it.
     */
    public void cancelPendingRequests() {
        if (mRequestQueue != null) {
            for (String tag : RequestTAG.Companion.getTags()) {
                mRequestQueue.cancelAll(tag);
            }
        }
    }

    /**
     * Cached in a static field, so every caller shares one handle to the private "medpay_pref"
     * file.
     */
    public SharedPreferences getPref() {
        if (pref == null) {
            pref = getSharedPreferences("medpay_pref",
                    Context.MODE_PRIVATE);
        }

        return pref;
    }

    /**
     * One editor is reused by all callers, so puts left pending by one caller are written by the
     * next commit or apply from any caller.
     */
    public SharedPreferences.Editor getPrefEditor() {
        if (prefEditor == null) {
            prefEditor = this.getPref().edit();
        }
        return prefEditor;
    }

    public void clearSharedPreferences() {
        // Uses a fresh editor on the same file. apply clears memory at once and writes to disk in
        // the background.
        SharedPreferences.Editor preferences = getSharedPreferences("medpay_pref", MODE_PRIVATE).edit();
        preferences.clear();
        preferences.apply();
    }

    public static void recordAnalyticsEvent(String eventType) {

    }

    public static void recordAnalyticsEventAfterLogin(String eventType) {

    }

    public static void recordAnalyticsEventNotLoggedIn(String eventType) {

    }

    public static void recordAnalyticsEventOrder(String eventType, HashMap<String, String> eventPayload) {

    }

    public static void recordAnalyticsEventOrderNotLoggedIn(String eventType, HashMap<String, String> eventPayload) {

    }
}
