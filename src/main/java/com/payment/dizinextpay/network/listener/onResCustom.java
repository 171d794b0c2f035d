/*
 * Success-only callback that receives parsed JSON together with the response code string.
 */
package com.payment.dizinextpay.network.listener;

import org.json.JSONObject;

public interface onResCustom {
    void onSuccess(JSONObject mJsonObject, String responseCode);
}
