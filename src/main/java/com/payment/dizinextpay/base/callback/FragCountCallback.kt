/*
 * Single-method listener reporting a count, passed as a string, with a type label.
 */
package com.payment.dizinextpay.base.callback

public interface FragCountCallback {
    public fun orderCount(type: String, count: String)
}
