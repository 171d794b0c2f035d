/*
 * Drives the login screen, where a mobile number and password go to AuthVM.appLogin and the view
 * model's LiveData results steer what happens next. When loginOtpRes emits, an OTP bottom sheet
 * opens and calls appLogin again with the typed code; when loginRes emits, MainActivity opens and
 * the login task is cleared. The forgot-password sheet asks the view model for an OTP, then sends
 * that OTP, the new password and the mobile number as one JSON object. Results of the password
 * flow are shown only as toasts.
 */
package com.payment.dizinextpay.ui.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityLoginBinding
import com.payment.dizinextpay.databinding.LayoutBottomForgotPasswordBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetOtpLoginBinding
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.util.extension.VM
import com.payment.dizinextpay.util.extension.getLength
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.getValue
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.viewmodels.AuthVM
import org.json.JSONObject

class ActivityLogin : BaseActivity() {

    /**
     * Inflated on first access with no locking, so it must only be touched on the main thread;
     * setContentView in onCreate forces it early.
     */
    val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onInit. That must run before addObservers and setUpClicks read it, or the
     * lateinit access throws.
     */
    lateinit var viewModel: AuthVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getLocationCoordinates()
        initFirebase()
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[AuthVM::class.java]
        // Without this movement method, links in the agreement text would show but not respond to
        // taps.
        binding.tvLinkAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun addObservers() {
        viewModelDefault(viewModel)

        viewModel.loginRes.observe(this) {
            // The typed mobile is handed to MainActivity. finishAffinity then removes this screen,
            // so Back cannot return to login.
            openActivity(MainActivity::class.java, binding.etMobile.getValue())
            finishAffinity()
        }
        viewModel.changePassOtpSendRes.observe(this) {
            showToast(it, 1)
        }
        viewModel.changePassRes.observe(this) {
            showToast(it, 1)
        }
        viewModel.loginOtpRes.observe(this) {
            dialogOtpLogin()
        }
    }

    override fun setUpClicks() {
        binding.btnContinue.setOnClickListener { sendOtp() }

        binding.tvSignup.setOnClickListener { openActivity(ActivityRegister::class.java) }

        binding.tvForgot.setOnClickListener {
            // Checks run in order: the terms box first, then a number of exactly 10 characters.
            if (binding.check.isChecked) {
                if (binding.etMobile.length() == 10) {
                    dialogPasswordForget()
                } else {
                    showToast("Please enter valid username", 2)
                }
            } else {
                showToast("Please accept Terms and conditions")
            }
        }
    }


    private fun sendOtp() {

        val mobile= binding.etMobile.getValue()
        val password = binding.etPassword.getValue()

        // If the number fails validation, nothing is saved and no request is sent.
        if (VM.isValidMobileNumber(mobile)) {

            // Saved before the request, since appLogin receives no mobile argument.
            AppPref.setValue("user_mobile",mobile)
            viewModel.appLogin(password, context = this)
        }
    }


    private fun dialogPasswordForget() {
        val dialogBinding = LayoutBottomForgotPasswordBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)

        dialogBinding.imgIcon.setOnClickListener { dialog.dismiss() }

        dialogBinding.tvSendOtp.setSafeOnClickListener {
            // Validates the number typed on the main screen, because the sheet has no number field
            // of its own.
            if (binding.etMobile.getLength() != 10)
                showToast("Please enter valid number", 2)
            else
                viewModel.getChangePasswordOtp(binding.etMobile.getString())
        }

        dialogBinding.btnContinue.setSafeOnClickListener {
            val mobile=binding.etMobile.getString()
            val newPassword = dialogBinding.etPin.getString()

            // The password needs at least 7 characters and the OTP exactly 6, so a 6-character
            // password is refused before the OTP is checked.
            if (newPassword.isEmpty() || newPassword.length < 7)
                showToast("Please enter strong password", 2)
            else if (dialogBinding.otpView.otp.length != 6)
                showToast("Enter 6 digit otp", 2)
            else {
                // The sheet closes before the request; the outcome arrives later through
                // changePassRes.
                dialog.dismiss()
                JSONObject().run {
                    put("otp", dialogBinding.otpView.otp)
                    put("password", newPassword)
                    put("mobile",mobile)
                    viewModel.changePassRequest(this)
                }
            }
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun dialogOtpLogin() {
        val dialogBinding = LayoutBottomSheetOtpLoginBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)

        // For a typed number such as 9876543210, the subtitle ends with +919876543210.
        dialogBinding.tvSubtitle.text =
            "Please enter otp send on mobile" + "\n" + "+91" + binding.etMobile.getString()

        dialogBinding.imgIcon.setOnClickListener { dialog.dismiss() }

        dialogBinding.tvSendOtp.setSafeOnClickListener {
            // Resend closes this sheet and repeats the password-only login. If loginOtpRes emits
            // again, observation opens a new sheet.
            dialog.dismiss()
            viewModel.appLogin(binding.etPassword.getString(), context = this)
        }

        dialogBinding.btnContinue.setSafeOnClickListener {
            if (dialogBinding.otpView.otp.length != 6)
                showToast("Enter 6 digit otp", 2)
            else {
                dialog.dismiss()
                val password = binding.etPassword.getString()
                val otp = dialogBinding.otpView.otp

                // Same call as the first step, now with the OTP as its second argument; success
                // arrives through loginRes.
                viewModel.appLogin(password,otp,this)

            }
        }
        dialog.show()
    }

}
