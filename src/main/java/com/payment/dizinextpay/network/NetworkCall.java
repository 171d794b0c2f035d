/*
 * Sends API requests through Volley to a fixed base URL and reports each outcome, with a
 * caller-chosen request type, to an RLis listener. Each entry point stores the call's settings in
 * instance fields; then netWorkCall (JSON) or fileUpload (multipart) builds and queues the
 * request. Responses go to parseRes and errors go to onErr. onErr can call netWorkCall again while
 * count is below the retry limit, which is why the settings live in fields rather than locals.
 * Headers carry the saved app token and user ID when they are non-blank. An instance holds one
 * call's state, so a new call overwrites the previous call's fields.
 */
package com.payment.dizinextpay.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.payment.dizinextpay.app.AppController;
import com.payment.dizinextpay.app.AppPref;
import com.payment.dizinextpay.model.BaseModel;
import com.payment.dizinextpay.network.listener.RLis;
import com.payment.dizinextpay.util.Print;
import com.payment.dizinextpay.util.extension.AppUtilsKt;
import com.payment.dizinextpay.util.extension.CodeExtensionKt;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetworkCall {

    /**
     * With retries on, onErr re-sends while count is 0 or 1, so a request is tried at most three
     * times. For example: the first failure sets count 0→1, the second sets 1→2, and the third
     * failure, with count at 2, goes to the listener.
     */
    private static final int MAX_RETRY_CALLBACK = 2;
    private int count = 0;
    private JSONObject objParam;
    private Map<String, File> fileParam;
    private Map<String, String> fileTextParams;
    private RLis listener;
    private String apiUrl;
    /**
     * When true, parseRes passes a response to onSuccess only if its status is successful.
     * NetworkCallFilePost leaves this field as it was.
     */
    private boolean isStatusCheck = true;
    private boolean isRetryEnable = false;
    private String requestType = "";
    private int method = 0;

    /**
     * Holds the most recent JSON request. Its callbacks read this request's tag to get the type
     * passed to the listener.
     */
    private JsonObjectRequest jobReq = null;

    /**
     * @param rType       :
     *                    int method = 0;
     *                    method = 1 = POST
     *                    method = 0 = GET
     * @param apiUrl      API URL
     * @param isS         whether the response status is checked
     * @param isRe        whether failed requests are retried
     * @param listener    listener
     * @param requestType requestType
     */
    public void NetworkCallGet(int rType, String apiUrl, Boolean isS, Boolean isRe, RLis listener, String requestType) {
        // Resetting count restores the full retry budget and makes netWorkCall add the base URL
        // exactly once.
        this.count = 0;
        this.isStatusCheck = isS;
        this.isRetryEnable = isRe;
        this.listener = listener;
        this.apiUrl = apiUrl;
        this.method = rType;
        this.requestType = requestType;
        // A GET still sends an empty JSON object as its body argument.
        objParam = new JSONObject();
        netWorkCall();
    }

    /**
     * @param apiUrl      API URL
     * @param listener    listener
     * @param fparam      file list
     * @param fTextParams extra text params
     * @param requestType requestType
     */
    public void NetworkCallFilePost(String apiUrl, RLis listener, Map<String, File> fparam, Map<String, String> fTextParams, String requestType) {
        count = 0;
        // With retries off, onErr passes a failed upload straight to the listener. isStatusCheck
        // is not set here, so it keeps its earlier value, which is true by default.
        this.isRetryEnable = false;
        this.requestType = requestType;
        try {
            this.listener = listener;
            this.apiUrl = apiUrl;
            method = Request.Method.POST;
            fileTextParams = fTextParams;
            // Location is added to the caller's own map, the same map getParams later returns. A
            // null or read-only map throws here, and the listener then gets the CUSTOM upload
            // failure.
            fTextParams.put("latitude", AppPref.getValue("device_latitude"));
            fTextParams.put("longitude", AppPref.getValue("device_longitude"));
            fileParam = fparam;
            fileUpload();
        } catch (Exception e) {
            listener.onFail("CUSTOM", "Unable to upload something went wrong", requestType);
            CodeExtensionKt.printException(e, "NetworkCallFilePost");
        }
    }

    /**
     * @param rType       :
     *                    int method = 0;
     *                    method = 1 = POST
     *                    method = 0 = GET
     * @param apiUrl      API URL
     * @param jsonObj     JsonObject
     * @param listener    listener
     * @param requestType RequestType
     */
    public void NetworkCallPost(int rType, String apiUrl, RLis listener, Boolean isRe, JSONObject jsonObj, Boolean isS, String requestType) {
        count = 0;
        isRetryEnable = isRe;
        this.listener = listener;
        this.apiUrl = apiUrl;
        isStatusCheck = isS;
        method = rType;
        this.requestType = requestType;
        try {
            // Device metadata goes into a nested meta object. The token and user ID go at the top
            // level, each only when non-blank.
            JSONObject meta = new JSONObject();
            meta.put("app_version", "2.0");
            meta.put("platform", "android");
            meta.put("latitude", AppPref.getValue("device_latitude"));
            meta.put("longitude", AppPref.getValue("device_longitude"));
            jsonObj.put("meta", meta);

            String token = AppPref.getToken();
            String userId = AppPref.getValue("user_id");

            if (!AppUtilsKt.isBlank(token)) jsonObj.put("apptoken", token);
            if (!AppUtilsKt.isBlank(userId)) jsonObj.put("user_id", userId);

        } catch (Exception e) {
            // A put failure is only logged and the request is still sent; a null jsonObj is sent
            // as a null body.
            CodeExtensionKt.printException(e, "NetworkCallPost");
        }
        objParam = jsonObj;
        netWorkCall();
    }

    public void netWorkCall() {
        // Without a connection, the listener gets an Internet failure and nothing is queued, so no
        // retry follows.
        if (!AppUtilsKt.checkForInternet(AppController.getInstance())) {
            if (listener != null)
                listener.onFail("Internet", "No Internet Connection", requestType);
        } else {
            // Retries reuse the already prefixed URL
            if (count == 0) apiUrl = "https://login.paygateway.example/" + apiUrl;
            Print.P("RType : " + requestType + ", URL : " + apiUrl);
            Print.P("Method : " + method);
            Print.P("requestBody : " + objParam);

            // Timing is measured per attempt, so a retried request logs only the time of its last
            // attempt.
            final long start = System.currentTimeMillis();

            jobReq = new JsonObjectRequest(method, apiUrl, objParam, response -> {
                final long end = System.currentTimeMillis();
                final long resTime = end - start;
                Print.P("#################### RESPONSE: ######################");
                Print.P("Request Time: " + resTime + "ms");

                // The request type comes from the request's tag, not from the requestType field.
                String reqT = jobReq.getTag().toString();
                Print.P("Request Type: " + reqT);

                parseRes(response, reqT);
            }, err -> onErr(err, jobReq.getTag().toString())) {
                @Override
                public Map<String, String> getHeaders() {
                    return getRequestHeader(false);
                }
            };
            AppController.setRequestRetryPolicy(jobReq);
            AppController.getInstance().addToRequestQueue(jobReq, requestType);
        }
    }

    public void fileUpload() {
        Print.P("Uploading file..");
        if (!AppUtilsKt.checkForInternet(AppController.getInstance())) {
            if (listener != null)
                listener.onFail("Internet", "No Internet Connection", requestType);
        } else {
            final long start = System.currentTimeMillis();
            // Unlike netWorkCall, this always adds the base URL. Uploads never retry through
            // onErr, so a retry cannot add the prefix twice.
            apiUrl = "https://login.paygateway.example/" + apiUrl;

            VMultipartRequest multipartRequest = new VMultipartRequest(Request.Method.POST, apiUrl, response -> {
                try {
                    final long end = System.currentTimeMillis();
                    final long resTime = end - start;
                    Print.P("Request Time taken: " + resTime + "ms");
                    // The raw body bytes are decoded with the platform default charset and parsed
                    // as JSON. A body that is not a JSON object lands in the catch, and the
                    // listener gets Parsing Error.
                    parseRes(new JSONObject(new String(response.data)), requestType);
                } catch (Exception e) {
                    CodeExtensionKt.printException(e, "fileUpload() Exception");
                    if (listener != null)
                        listener.onFail("CUSTOM", "Parsing Error", requestType);
                }
            }, err -> onErr(err, requestType)) {
                @Override
                protected Map<String, String> getParams() {
                    return fileTextParams;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    // Each file becomes one part under its map key, with its file name, its bytes,
                    // and a type of "image/" plus its extension. If reading a file throws, the
                    // parts gathered so far are still sent.
                    Map<String, DataPart> param = new HashMap<>();
                    try {
                        for (Map.Entry<String, File> entry : fileParam.entrySet()) {
                            String key = entry.getKey();
                            File file1 = entry.getValue();
                            Print.P("Key: " + key);
                            Print.P("File Path: " + file1.getPath());
                            Print.P("File Size: " + AppUtilsKt.getFileSize(file1.length()));
                            param.put(key, new DataPart(file1.getName(), AppUtilsKt.getBytes(file1), "image/" + CodeExtensionKt.getExtensionJava(file1)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return param;
                }

                @Override
                public Map<String, String> getHeaders() {
                    return getRequestHeader(true);
                }
            };

            AppController.setMediaRequestRetryPolicy(multipartRequest);
            AppController.getInstance().addToRequestQueue(multipartRequest);
        }
    }

    public void onErr(VolleyError error, String type) {
        Print.P("########### Volley Error ###########");
        // A retry rebuilds the request from the stored fields. count starts at 0 for each new
        // call.
        if (isRetryEnable && count < MAX_RETRY_CALLBACK) {
            count++;
            netWorkCall();
            return;
        }
        // Only once retries are used up or disabled is the error turned into a status and message
        // for the listener.
        BaseModel model = AppUtilsKt.getErrorString(error);
        Print.P("showNetworkError : " + model.getMessage());
        if (listener != null)
            listener.onFail(model.getStatus(), model.getMessage(), type);
    }

    private Map<String, String> getRequestHeader(boolean isMultipart) {

        Map<String, String> params = new HashMap<>();
        // Multipart requests get no JSON Content-Type header. Both kinds carry the token and user
        // ID when non-blank.
        if (!isMultipart) params.put("Content-Type", "application/json");

        String token = AppPref.getToken();
        String userId = AppPref.getValue("user_id");

        if (!AppUtilsKt.isBlank(token)) params.put("apptoken", token);
        if (!AppUtilsKt.isBlank(userId)) params.put("user_id", userId);

        Print.P("getHeaders: " + new JSONObject(params));
        return params;
    }

    public void parseRes(JSONObject jsonObject, String type) {
        String status;
        Print.P("TYPE:" + type + "\nResponse:" + jsonObject);
        // With no listener, the response is only logged.
        if (listener != null) {
            try {
                status = AppUtilsKt.getStatus(jsonObject);
                // With status checking on, a response counts as success only when
                // isSuccessfulRequest accepts its status. Otherwise onFail gets that status and
                // the response's message.
                if (isStatusCheck) {
                    if (AppUtilsKt.isSuccessfulRequest(status)) {
                        listener.onSuccess(jsonObject, type);
                    } else {
                        listener.onFail(status, AppUtilsKt.getMessage(jsonObject), type);
                    }
                } else {
                    listener.onSuccess(jsonObject, type);
                }
            } catch (Exception e) {
                // Anything thrown in the try is reported as a CUSTOM Json parsing error, including
                // exceptions from the listener's own onSuccess.
                CodeExtensionKt.printException(e, "Parse Error : " + jsonObject);
                listener.onFail("CUSTOM", "Json parsing error", type);
            }
        }
    }
}
