package welsabex.mobile.sdk.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.data.AepsMerchant
import welsabex.mobile.sdk.databinding.WelsaBexSdkActivityBinding
import welsabex.mobile.sdk.network.NetworkModule
import welsabex.mobile.sdk.util.extensions.gone
import welsabex.mobile.sdk.util.extensions.redText
import welsabex.mobile.sdk.util.extensions.visible
import welsabex.mobile.sdk.vm.MainViewModel

/**
 * The SDK's entry, started by the app with the String extras mobile, appId, appSecret and
 * clientRefId. It looks the merchant up and opens what the merchant's status calls for: ACTIVE the
 * transactions, EKYC the eKYC, PENDING waits here (onboarding under review), any other the
 * onboarding form. The screens pass these extras on; the result goes back by EventBus.
 */
class WelsaBexMainActivity : BaseActivity() {

    private lateinit var binding: WelsaBexSdkActivityBinding
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaBexSdkActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { onBackPressed() }

        viewModel.isLoading().observe(this) {
            if (it) binding.animLottie.visible() else binding.animLottie.gone()
        }
        // Errors go into the status text here rather than a snackbar.
        viewModel.errorMessage.observe(this) {
            binding.tvStatusMsg.text = it
            binding.tvStatusMsg.redText()
        }
        viewModel.merchantRes.observe(this) { openFor(it) }

        val mobile = intent.getStringExtra("mobile").orEmpty()
        // Stored before the blank check, so NetworkModule holds this start's values even when they
        // are blank.
        NetworkModule.appId = intent.getStringExtra("appId").orEmpty()
        NetworkModule.appSecret = intent.getStringExtra("appSecret").orEmpty()
        // clientRefId is only checked here; later screens read it from the forwarded extras.
        if (listOf(mobile, NetworkModule.appId, NetworkModule.appSecret, intent.getStringExtra("clientRefId").orEmpty())
                .any { it.isBlank() }) {
            viewModel.onError("Invalid SDK parameters")
            return
        }
        binding.tvStatusMsg.text = "Checking merchant status"
        viewModel.getMerchant(mobile)
    }

    private fun openFor(merchant: AepsMerchant) {
        // Compared case-insensitively; a null or unknown status opens the onboarding form.
        val next = when (merchant.status?.uppercase()) {
            "ACTIVE" -> WelsaBexTxnActivity::class.java
            "EKYC" -> WelsaBexEkycActivity::class.java
            "PENDING" -> {
                // PENDING stays on this screen and does not finish.
                binding.tvStatusMsg.setText(R.string.onboarding_peding)
                binding.animOnboard.visible()
                return
            }
            else -> WelsaBexOnboardActivity::class.java
        }
        // All extras are forwarded, since the next screens read mobile, clientRefId and the
        // credentials from them.
        startActivity(Intent(this, next).putExtras(intent))
        finish()
    }
}
