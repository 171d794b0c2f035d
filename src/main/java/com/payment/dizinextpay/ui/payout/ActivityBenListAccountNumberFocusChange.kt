/*
 * Forwards a focus change on the account number field to the shared listener, passing that
 * EditText along with the focus state.
 */
package com.payment.dizinextpay.ui.payout

import android.widget.EditText

internal class ActivityBenListAccountNumberFocusChange(private val onFocusChangeListener: (EditText, Boolean) -> Unit, private val list: ActivityBenList) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onFocusChangeListener(list.binding.etAccountNumber, it)
    }
}
