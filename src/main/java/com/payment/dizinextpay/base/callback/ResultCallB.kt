/*
 * Declared as a fun interface, so a Kotlin lambda can implement it to receive an ActivityResult.
 */
package com.payment.dizinextpay.base.callback

import androidx.activity.result.ActivityResult

public fun interface ResultCallB {
    public fun resultCallback(result: ActivityResult)
}
