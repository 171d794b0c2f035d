/*
 * Single-method listener receiving a type string and a sub-tab string together.
 */
package com.payment.dizinextpay.base.callback

public interface FragSubTabCallBack {
    public fun orderSubTab(type: String, subTab1: String)
}
