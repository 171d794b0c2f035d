/*
 * Wraps an Activity as a factory that inflates the select-bank layout used by the BBPS provider
 * list screen, using that activity's inflater.
 */
package com.payment.dizinextpay.ui.bbps

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.payment.dizinextpay.databinding.ActivitySelectBankBinding

class BbpsProviderListBindingInflater(private val activity: Activity) : Function0<ActivitySelectBankBinding> {
    override fun invoke(): ActivitySelectBankBinding =
            ActivitySelectBankBinding.inflate(activity.layoutInflater)
}
