/*
 * Success-only callback that receives the parsed JSON object of a response.
 */
package com.payment.dizinextpay.network.listener;

import org.json.JSONObject;

public interface onRes {
    void onSuccess(JSONObject mJsonObject);
}
