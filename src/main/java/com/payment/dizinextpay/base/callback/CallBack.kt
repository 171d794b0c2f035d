/*
 * Single-method listener receiving a nullable Intent alongside an integer result code.
 */
package com.payment.dizinextpay.base.callback

import android.content.Intent

public interface CallBack {
    public fun resultCallback(intent: Intent?, resultCode: Int)
}
