/*
 * Wraps an Activity as a no-argument factory that inflates the affiliate product details screen
 * from that activity's layout inflater, with no parent view.
 */
package com.payment.dizinextpay.ui.affliate

import android.app.Activity

import androidx.viewbinding.ViewBinding

import com.payment.dizinextpay.databinding.ActivityAffiliateProductDetailsBinding

class AffiliateProductDetailsBindingInflater(private val activity: Activity) :
    () -> ActivityAffiliateProductDetailsBinding {

    override fun invoke(): ActivityAffiliateProductDetailsBinding {
        val inflater = activity.layoutInflater
        return ActivityAffiliateProductDetailsBinding.inflate(inflater)
    }
}
