/*
 * Single-method listener receiving one boolean status value per call from its caller.
 */
package com.payment.dizinextpay.base.callback

public interface PermissionCallBack {
    public fun permissionStatus(status: Boolean)
}
