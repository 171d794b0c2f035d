/*
 * Shows the support email and phone stored in AppPref and lets the user either dial that number or
 * compose an email to that address, with the user's name and mobile in the subject.
 */
package com.payment.dizinextpay.ui

import android.os.Bundle
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivitySupportBinding
import com.payment.dizinextpay.util.extension.composeEmail
import com.payment.dizinextpay.util.extension.dialContactPhone

class ContactUs : BaseActivity() {
    /**
     * NONE skips locking, since the binding is first touched in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySupportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imgClose.setOnClickListener { closeActivity() }

        val email = AppPref.getValue("supportemail")
        val phone = AppPref.getValue("supportnumber")

        binding.tvSupportEmail.text = email
        binding.tvSupportMobile.text = phone

        binding.imgCall.setOnClickListener {
            dialContactPhone(this@ContactUs,phone)
        }

        val mobile = AppPref.getValue("user_mobile")
        val userName = AppPref.getValue("user_name")

        binding.imgEmail.setOnClickListener {
            // With user_name A and user_mobile 123, the subject reads Ticket From : A (123).
            composeEmail(this@ContactUs,arrayOf(email),"Ticket From : $userName ($mobile)","Ticket Description")
        }
    }

    override fun setUpClicks() {
    }
}
