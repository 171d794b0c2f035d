/*
 * Hands a focus change on to a two-argument listener, supplying the last-name field from the
 * list's binding.
 */
package com.payment.dizinextpay.ui.payout

import android.widget.EditText

internal class ActivityBenListLastNameFocusChange(private val onFocusChangeListener: (EditText, Boolean) -> Unit, private val list: ActivityBenList) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onFocusChangeListener(list.binding.etLName, it)
    }
}
