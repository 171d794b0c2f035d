/*
 * Runs the OTP half of eKYC in two phases on one screen, switched by otpRef. While it is null,
 * next() validates Aadhaar and PAN and asks MainViewModel for an OTP; sendOtpRes stores the answer
 * and swaps the input section for the OTP section. Once it is set, next() sends the OTP with the
 * stored ids, and verifyOtpRes starts WelsaBexFingerCaptureActivity with the incoming extras plus
 * encodeFPTxnId and primaryKeyId, then finishes.
 */
package welsabex.mobile.sdk.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.data.EKYCOTPVerifyModel
import welsabex.mobile.sdk.databinding.WelsaBexSdkOnboardEkycBinding
import welsabex.mobile.sdk.util.extensions.gone
import welsabex.mobile.sdk.util.extensions.setupSnackbar
import welsabex.mobile.sdk.util.extensions.toast
import welsabex.mobile.sdk.util.extensions.visible
import welsabex.mobile.sdk.vm.MainViewModel

/**
 * eKYC, OTP step: Aadhaar and PAN ask the server for an OTP; the verified OTP leads to the
 * fingerprint step with the server's eKYC ids.
 */
class WelsaBexEkycActivity : BaseActivity() {

    private lateinit var binding: WelsaBexSdkOnboardEkycBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Serves as both the phase flag and the source of the ids sent with the OTP; nothing here
     * clears it, so once set every press of Next verifies.
     */
    private var otpRef: EKYCOTPVerifyModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaBexSdkOnboardEkycBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Validation errors show as short snackbars and server errors as long ones, both on the
        // root view.
        binding.root.setupSnackbar(this, viewModel.errorMessageValidation, Snackbar.LENGTH_SHORT)
        binding.root.setupSnackbar(this, viewModel.errorMessage, Snackbar.LENGTH_LONG)
        viewModel.isLoading().observe(this) { if (it) showLoading() else hideLoading() }
        viewModel.sendOtpRes.observe(this) {
            otpRef = it
            binding.secInput.gone()
            binding.secOTP.visible()
            binding.btnNext.text = "Verify OTP"
        }
        viewModel.verifyOtpRes.observe(this) {
            // The ids in the verify answer win; when one is null, the id from the send-OTP answer
            // is used instead. putExtras(intent) carries every extra this screen was started with
            // onward.
            startActivity(
                Intent(this, WelsaBexFingerCaptureActivity::class.java).putExtras(intent)
                    .putExtra("encodeFPTxnId", it.encodeFPTxnId ?: otpRef?.encodeFPTxnId)
                    .putExtra("primaryKeyId", it.primaryKeyId ?: otpRef?.primaryKeyId)
            )
            // Finishing keeps this screen off the back stack once verification succeeds.
            finish()
        }
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnNext.setOnClickListener { next() }
        toast(getString(R.string.please_complete_your_ekyc_to_get_started))
    }

    private fun next() {
        val mobile = intent.getStringExtra("mobile").orEmpty()
        val ref = otpRef
        if (ref == null) {
            val aadhaar = binding.etAdhar.text.toString().trim()
            // Uppercasing before the match lets lowercase entry pass and sends the uppercase form,
            // e.g. abcde1234f becomes ABCDE1234F.
            val pan = binding.etPan.text.toString().trim().uppercase()
            // Checks run in order and only the first failure is shown; the OTP request goes out
            // only when both numbers match.
            when {
                !aadhaar.matches(AADHAAR) -> viewModel.onErrorSnack("Enter a valid Aadhaar number")
                !pan.matches(PAN) -> viewModel.onErrorSnack("Enter a valid PAN")
                else -> viewModel.sendEkycOtp(mutableMapOf("mobile" to mobile, "aadhaar" to aadhaar, "pan" to pan))
            }
        } else {
            val otp = binding.etOTP.text.toString().trim()
            if (otp.isEmpty()) {
                viewModel.onErrorSnack("Enter the OTP")
            } else {
                // Ids missing from the send-OTP answer go as empty strings rather than being left
                // out.
                viewModel.verifyEkycOtp(
                    mutableMapOf(
                        "mobile" to mobile, "otp" to otp,
                        "encodeFPTxnId" to ref.encodeFPTxnId.orEmpty(), "primaryKeyId" to ref.primaryKeyId.orEmpty()
                    )
                )
            }
        }
    }
}
