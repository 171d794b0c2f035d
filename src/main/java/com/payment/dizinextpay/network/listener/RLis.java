/*
 * Network result callback: JSON plus response code on success; error code, message and body on
 * failure.
 */
package com.payment.dizinextpay.network.listener;

import org.json.JSONObject;

public interface RLis {
    void onSuccess(JSONObject mJsonObject, String responseCode);

    void onFail(String errCode, String errMessage, String errBody);
}
