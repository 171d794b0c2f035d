/*
 * Hands a focus change on to a two-argument listener, supplying the IFSC code field from the
 * list's binding.
 */
package com.payment.dizinextpay.ui.payout

import android.widget.EditText

internal class ActivityBenListIfscFocusChange(private val onFocusChangeListener: (EditText, Boolean) -> Unit, private val list: ActivityBenList) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onFocusChangeListener(list.binding.etIfscCode, it)
    }
}
