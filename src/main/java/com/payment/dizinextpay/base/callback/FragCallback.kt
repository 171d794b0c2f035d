/*
 * Single-method listener that hands the implementer an integer fragment id to act on.
 */
package com.payment.dizinextpay.base.callback

public interface FragCallback {
    public fun openFragment(fragmentId: Int)
}
