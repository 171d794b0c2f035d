/*
 * Collects the onboarding details, validates them locally and sends them with the mobile extra
 * through MainViewModel.onboard. onboardRes hides the form, shows a loader, sets kycOpened and
 * opens the returned URL. When the user comes back and the activity restarts, kycOpened sends
 * control to WelsaBexMainActivity with the original extras. The file also holds the PAN and
 * Aadhaar patterns that the eKYC and transaction screens use.
 */
package welsabex.mobile.sdk.ui

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.databinding.WelsaBexSdkOnboardActivityBinding
import welsabex.mobile.sdk.util.extensions.aepsSdkCustomTab
import welsabex.mobile.sdk.util.extensions.gone
import welsabex.mobile.sdk.util.extensions.setupSnackbar
import welsabex.mobile.sdk.util.extensions.visible
import welsabex.mobile.sdk.vm.MainViewModel

/**
 * Onboarding: the merchant's name, email, PAN and Aadhaar go to the server, which answers with a
 * DIGIO KYC link; the link opens in a Custom Tab, and on coming back the entry screen checks the
 * merchant's status again.
 */
class WelsaBexOnboardActivity : BaseActivity() {

    private lateinit var binding: WelsaBexSdkOnboardActivityBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set only once the KYC link has opened, so restarts before that do nothing.
     */
    private var kycOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaBexSdkOnboardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setupSnackbar(this, viewModel.errorMessageValidation, Snackbar.LENGTH_SHORT)
        binding.root.setupSnackbar(this, viewModel.errorMessage, Snackbar.LENGTH_LONG)
        viewModel.isLoading().observe(this) { if (it) showLoading() else hideLoading() }
        viewModel.onboardRes.observe(this) {
            kycOpened = true
            binding.secPersonalDetails.gone()
            binding.secLoader.visible()
            aepsSdkCustomTab("" + it.url, this)
        }
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        // Uppercasing first lets a lowercase PAN pass the uppercase-only pattern.
        val pan = binding.etPan.text.toString().trim().uppercase()
        val aadhaar = binding.etAdhar.text.toString().trim()
        // Checks run in order and only the first failure shows; e.g. ABCDE1234F passes the PAN
        // check while ABCD12345F fails it.
        when {
            name.isEmpty() -> viewModel.onErrorSnack("Enter your name")
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> viewModel.onErrorSnack("Enter a valid email")
            !pan.matches(PAN) -> viewModel.onErrorSnack("Enter a valid PAN")
            !aadhaar.matches(AADHAAR) -> viewModel.onErrorSnack("Enter a valid Aadhaar number")
            else -> viewModel.onboard(
                mutableMapOf(
                    "mobile" to intent.getStringExtra("mobile").orEmpty(),
                    "name" to name, "email" to email, "pan" to pan, "aadhaar" to aadhaar
                )
            )
        }
    }

    /**
     * onRestart runs when the stopped activity becomes visible again, as when the user returns
     * from the Custom Tab.
     */
    override fun onRestart() {
        super.onRestart()
        if (kycOpened) {
            startActivity(Intent(this, WelsaBexMainActivity::class.java).putExtras(intent))
            finish()
        }
    }
}

/**
 * matches() requires the whole string to fit, so no anchors are needed: exactly five uppercase
 * letters, four digits and one uppercase letter.
 */
internal val PAN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
/**
 * Exactly twelve digits; callers only trim the ends, so spaces inside the number make it fail.
 */
internal val AADHAAR = Regex("[0-9]{12}")
