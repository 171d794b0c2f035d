/*
 * Collects a mobile number or a DTH subscriber ID and passes it to ActivitySelectPlanAndPay.
 * onInit reads the "DATA" extra to set the title and the hint, and for mobile a 10-character
 * limit. The Continue button forwards "R_TYPE" and "NUMBER" only when the input passes the check
 * for that type.
 */
package com.payment.dizinextpay.ui.recharge

import android.content.Intent
import android.os.Bundle
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityEnterNumberBinding
import com.payment.dizinextpay.util.extension.VM
import com.payment.dizinextpay.util.extension.getLength
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.setMaxLength

class ActivityEnterNumber : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnterNumberBinding.inflate(layoutInflater)
    }
    private var rechargeType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // Prefixing with an empty string turns a missing extra into the text "null". That matches
        // neither branch, so the layout's default text stays and no length limit is set.
        rechargeType = "" + intent.getStringExtra("DATA")
        when (rechargeType) {
            "MOBILE" -> {
                binding.tvTitle.text = "Mobile Recharge"
                binding.etNumber.hint = "Enter Mobile Number"
                binding.etNumber.setMaxLength(10)
            }

            "DTH" -> {
                binding.tvTitle.text = "DTH Recharge"
                binding.etNumber.hint = "Enter Subscriber ID"
            }
        }

    }

    override fun setUpClicks() {
        binding.cardBack.setOnClickListener { closeActivity() }
        binding.btnContinue.setOnClickListener {
            val intent = Intent(this, ActivitySelectPlanAndPay::class.java).apply {
                putExtra("R_TYPE",rechargeType)
                putExtra("NUMBER",binding.etNumber.getString())
            }

            // Mobile input must pass VM.isValidMobileNumber, and DTH input needs at least 7
            // characters, so a 6-character ID is rejected. Any other type never navigates, and
            // rejected input gives no message.
            if (rechargeType == "MOBILE" && VM.isValidMobileNumber(binding.etNumber.getString())) {
                startActivity(intent)
            } else if (rechargeType == "DTH" && binding.etNumber.getLength() > 6) {
                startActivity(intent)
            }

        }
    }
}
