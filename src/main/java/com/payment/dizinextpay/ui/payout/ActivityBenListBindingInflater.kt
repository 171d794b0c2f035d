/*
 * Inflates the beneficiary screen's binding from the activity's layout inflater; ActivityBenList
 * uses it as the initializer for its lazy binding.
 */
package com.payment.dizinextpay.ui.payout

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.payment.dizinextpay.databinding.ActivityBenListBinding

class ActivityBenListBindingInflater(private val activity: Activity) : () -> ActivityBenListBinding {
    override fun invoke() = ActivityBenListBinding.inflate(activity.layoutInflater)
}
