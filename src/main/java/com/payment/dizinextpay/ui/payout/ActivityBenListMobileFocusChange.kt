/*
 * Hands a focus change on to a two-argument listener, supplying the mobile field from the list's
 * binding.
 */
package com.payment.dizinextpay.ui.payout

import android.widget.EditText

internal class ActivityBenListMobileFocusChange(private val onFocusChangeListener: (EditText,Boolean) -> Unit,private val list: ActivityBenList) : (Boolean) -> kotlin.Unit {
    override fun invoke(it: Boolean){
        onFocusChangeListener(list.binding.etMobile,it)
    }
}
