/*
 * Sends fire-and-forget Volley requests to a fixed base URL. NetworkCallPost and NetworkCallGet
 * store the path, method and body in static fields, and netWorkCall then reads them to build and
 * queue a JsonObjectRequest. TOKEN and USER_ID are static values set by callers; when non-blank
 * they go into the POST body and into every request's headers. Responses are only logged and
 * errors are ignored, so callers get no result back.
 */
package com.payment.dizinextpay.network;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.payment.dizinextpay.app.AppController;
import com.payment.dizinextpay.app.AppPref;
import com.payment.dizinextpay.util.Print;
import com.payment.dizinextpay.util.extension.AppUtilsKt;
import com.payment.dizinextpay.util.extension.CodeExtensionKt;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NCallExternal {
    /**
     * Read on each call. Blank values are left out of both the body and the headers.
     */
    public static String TOKEN="";
    public static String USER_ID="";

    /**
     * Shared by all calls: netWorkCall reads whatever the most recent entry point stored here.
     */
    private static String apiUrl;
    private static int method = 0;
    private static String url = "";
    private static JSONObject objParam;

    public static void NetworkCallPost(String apiUrl, JSONObject jsonObject) {
        NCallExternal.apiUrl = apiUrl;
        method = Request.Method.POST;
        // objParam refers to the caller's object. The fields added below therefore appear in both
        // the sent body and the caller's JSONObject.
        objParam = jsonObject;
        try {
            String token = TOKEN;
            String userId = USER_ID;

            if (!AppUtilsKt.isBlank(token)) jsonObject.put("apptoken", token);
            if (!AppUtilsKt.isBlank(userId)) jsonObject.put("user_id", userId);

            jsonObject.put("appVer", 6);
            jsonObject.put("area", "app");
            jsonObject.put("lang", "en");
            jsonObject.put("deviceId", AppUtilsKt.getDeviceId(AppController.getInstance()));
            jsonObject.put("reference", AppUtilsKt.getReference());
            jsonObject.put("fireToken", AppPref.getValue("app_firebase_token"));

        } catch (Exception e) {
            // A failure while adding fields is only logged. The request is still sent with
            // whatever fields were added before the failure.
            CodeExtensionKt.printException(e, "NetworkCallPost");
        }
        netWorkCall();
    }

    public static void NetworkCallGet(String apiUrl) {
        NCallExternal.apiUrl = apiUrl;
        method = Request.Method.GET;
        // A GET still passes an empty JSON object as the request body.
        objParam = new JSONObject();
        netWorkCall();
    }

    public static void netWorkCall() {
        // The URL is rebuilt on each call from the base address and the stored path.
        url = "https://login.paygateway.example/" + apiUrl;
        Print.P("URL : " + url);

        // Without a connection, nothing is queued and nothing is reported.
        if (AppUtilsKt.checkForInternet(AppController.getInstance())) {
            Print.P("requestBody : " + objParam);

            JsonObjectRequest jobReq = new JsonObjectRequest(method, url, objParam,
                    response -> Print.P("response : " + response),
                    err -> {}) {
                @Override
                public Map<String, String> getHeaders() {
                    return getRequestHeader(false);
                }
            };
            // Uses the app's shared request queue, untagged, so cancelPendingRequests leaves it running.
            AppController.getInstance().getRequestQueue().add(jobReq);
        }
    }
    private static Map<String, String> getRequestHeader(boolean isMultipart) {

        Map<String, String> params = new HashMap<>();

        String token = TOKEN;
        String userId = USER_ID;

        if (!AppUtilsKt.isBlank(token)) params.put("apptoken", token);
        if (!AppUtilsKt.isBlank(userId)) params.put("user_id", userId);

        Print.P("getHeaders: " + new JSONObject(params));
        return params;
    }
}
