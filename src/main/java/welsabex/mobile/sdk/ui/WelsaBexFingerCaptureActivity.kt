/*
 * Completes eKYC with a fingerprint. The user picks a device from the list, Next launches that
 * device's RD-service capture, and onActivityResult turns the returned PID block into an
 * ekycBioMatric request carrying the ids handed over from the OTP step. The server's answer is
 * toasted, and WelsaBexMainActivity is started again with the same extras so it can route by the
 * merchant's new status.
 */
package welsabex.mobile.sdk.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.databinding.WelsaBexSdkOnboardFingerCaptureBinding
import welsabex.mobile.sdk.util.extensions.getBioProviderName
import welsabex.mobile.sdk.util.extensions.setupSnackbar
import welsabex.mobile.sdk.util.extensions.toast
import welsabex.mobile.sdk.vm.MainViewModel

/**
 * eKYC, fingerprint step: the merchant's finger from the chosen RD device completes the eKYC,
 * then the entry screen checks the merchant's status again.
 */
class WelsaBexFingerCaptureActivity : BaseActivity() {

    private lateinit var binding: WelsaBexSdkOnboardFingerCaptureBinding
    private val viewModel: MainViewModel by viewModels()
    /**
     * The picked device's request code, 0 until a row is tapped; showDevices reports position + 2,
     * so any tap gives at least 2 and 0 keeps meaning none picked.
     */
    private var device = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaBexSdkOnboardFingerCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setupSnackbar(this, viewModel.errorMessageValidation, Snackbar.LENGTH_SHORT)
        binding.root.setupSnackbar(this, viewModel.errorMessage, Snackbar.LENGTH_LONG)
        viewModel.isLoading().observe(this) { if (it) showLoading() else hideLoading() }
        viewModel.ekycBioMatricRes.observe(this) {
            toast(it)
            startActivity(Intent(this, WelsaBexMainActivity::class.java).putExtras(intent))
            finish()
        }
        // Called before any capture can start; aepsSdkLat and aepsSdkLong are read only when the
        // capture result arrives.
        fetchLocation()
        binding.rvDevice.showDevices { device = it }
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnNext.setOnClickListener {
            when {
                device == 0 -> viewModel.onErrorSnack(getString(R.string.please_choose_you_device))
                // captureFinger returns false when the RD app for this device is not installed,
                // and the message names the provider.
                !captureFinger(device) -> viewModel.onErrorSnack("${getBioProviderName(device)} RD service is not installed")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the device code, so results for any other code are ignored.
        if (requestCode != device) return
        val (pidData, error) = readPidData(data)
        if (pidData == null) {
            // error is non-null whenever pidData is null: a cancelled capture, the device's
            // errInfo for a non-zero errCode, or a generic failure text.
            viewModel.onErrorSnack(error)
            return
        }
        // The ids come from this activity's own intent, where the OTP step put them; the device
        // name is derived from the request code.
        viewModel.ekycBioMatric(
            mutableMapOf(
                "mobile" to intent.getStringExtra("mobile").orEmpty(),
                "encodeFPTxnId" to intent.getStringExtra("encodeFPTxnId").orEmpty(),
                "primaryKeyId" to intent.getStringExtra("primaryKeyId").orEmpty(),
                "device" to getBioProviderName(requestCode),
                "pidData" to pidData,
                "latitude" to aepsSdkLat,
                "longitude" to aepsSdkLong
            )
        )
    }
}
