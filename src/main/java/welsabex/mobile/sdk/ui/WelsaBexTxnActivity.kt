/*
 * Runs one transaction per launch through SBMTxnViewModel. onCreate wires the type tabs and loads
 * banks and location; selectType sets txnType and which inputs show. capture() validates the form
 * for the current type and launches the RD capture, switching to the capture section.
 * onActivityResult then builds the request map and a masked invoice from the PID block and calls
 * doTransaction. A 2FA success returns to the form on CW, a transaction outcome opens the receipt
 * and finishes, and errors stay on the capture section with a retry button.
 */
package welsabex.mobile.sdk.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.data.BankItem
import welsabex.mobile.sdk.databinding.WelsaBexSdkStartScanningBinding
import welsabex.mobile.sdk.util.extensions.deselctDevice
import welsabex.mobile.sdk.util.extensions.getBioProviderName
import welsabex.mobile.sdk.util.extensions.gone
import welsabex.mobile.sdk.util.extensions.greenText
import welsabex.mobile.sdk.util.extensions.redText
import welsabex.mobile.sdk.util.extensions.selectDevice
import welsabex.mobile.sdk.util.extensions.setupSnackbar
import welsabex.mobile.sdk.util.extensions.visible
import welsabex.mobile.sdk.vm.SBMTxnViewModel

/**
 * Transactions of an active merchant: cash withdrawal (CW), balance enquiry (BE), mini statement
 * (MS), Aadhaar Pay (AP) and the merchant's daily two-factor authentication (2FA). The customer's
 * finger comes from the chosen RD device; the outcome opens the receipt.
 */
class WelsaBexTxnActivity : BaseActivity() {

    private lateinit var binding: WelsaBexSdkStartScanningBinding
    private val viewModel: SBMTxnViewModel by viewModels()
    /**
     * Filled by bankRes; selectedBank looks the typed name up in it.
     */
    private var banks: List<BankItem> = emptyList()
    /**
     * Starts as CW, matching the tab onCreate selects.
     */
    private var txnType = "CW"
    /**
     * 0 means no device picked; taps give codes from 2 up.
     */
    private var device = 0
    /**
     * A getter, so it follows txnType as it changes; only CW and AP carry an amount.
     */
    private val withAmount get() = txnType == "CW" || txnType == "AP"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaBexSdkStartScanningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setupSnackbar(this, viewModel.errorMessageValidation, Snackbar.LENGTH_SHORT)
        viewModel.isLoading().observe(this) { if (it) showLoading() else hideLoading() }
        // Every error is shown as a failure in the capture section, which also brings up the retry
        // button.
        viewModel.errorMessage.observe(this) { showResponse(it, false) }
        viewModel.bankRes.observe(this) { list ->
            banks = list
            // The dropdown lists names only; the chosen name is matched back to its BankItem in
            // selectedBank.
            binding.etBank.setAdapter(
                ArrayAdapter(this, R.layout.ipay_aeps_sdk_bank_list_row, R.id.tvBank, list.map { "" + it.bank })
            )
        }
        // After a successful 2FA the screen returns to the form with CW selected.
        viewModel.twoFactorAuthRes.observe(this) {
            showResponse(it, true)
            selectType(binding.tvCW, "CW")
        }
        viewModel.successTxnRes.observe(this) {
            // Uses the server's message when present, else a fixed success text.
            openReceipt("SUCCESS", it.optString("message", "Transaction Successful"), it)
        }
        // first is the message and second the data shown on the receipt.
        viewModel.failedTxnRes.observe(this) { openReceipt("FAILED", it.first, it.second) }

        mapOf(binding.tvCW to "CW", binding.tvBE to "BE", binding.tvMS to "MS", binding.tvAP to "AP", binding.tvFA to "2FA")
            .forEach { (tv, type) -> tv.setOnClickListener { selectType(tv, type) } }
        selectType(binding.tvCW, "CW")
        binding.rvDevice.showDevices { device = it }
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnNext.setOnClickListener { capture() }
        binding.btnRetry.setOnClickListener {
            binding.secCapture.gone()
            binding.secTxnDetails.visible()
        }
        fetchLocation()
        viewModel.getBank()
    }

    private fun selectType(selected: TextView, type: String) {
        txnType = type
        listOf(binding.tvCW, binding.tvBE, binding.tvMS, binding.tvAP, binding.tvFA).forEach { it.deselctDevice() }
        selected.selectDevice()
        // Amount shows only for CW and AP, while bank and customer mobile hide only for 2FA, so BE
        // and MS need a bank and a mobile number but no amount.
        binding.etAmount.visibility = if (withAmount) TextView.VISIBLE else TextView.GONE
        binding.etBank.visibility = if (type == "2FA") TextView.GONE else TextView.VISIBLE
        binding.etMobile.visibility = binding.etBank.visibility
    }

    private fun capture() {
        // An empty or non-numeric amount becomes 0.0 and so fails the amount check for CW and AP.
        val amount = binding.etAmount.text.toString().trim().toDoubleOrNull() ?: 0.0
        // The first failing check wins; e.g. for BE with a 10-digit mobile, a valid Aadhaar and a
        // bank but no device, the amount check is skipped and the device error shows.
        when {
            txnType != "2FA" && !binding.etMobile.text.toString().trim().matches(Regex("[0-9]{10}")) ->
                viewModel.onErrorSnack("Enter the customer's 10 digit mobile number")
            !binding.etAadhaar.text.toString().trim().matches(AADHAAR) -> viewModel.onErrorSnack("Enter a valid Aadhaar number")
            txnType != "2FA" && selectedBank() == null -> viewModel.onErrorSnack("Select the customer's bank")
            withAmount && amount <= 0 -> viewModel.onErrorSnack("Enter the amount")
            device == 0 -> viewModel.onErrorSnack(getString(R.string.please_choose_you_device))
            // The capture is launched only after every input passes, and only a successful launch
            // switches to the capture section.
            !captureFinger(device) -> viewModel.onErrorSnack("${getBioProviderName(device)} RD service is not installed")
            else -> {
                binding.secTxnDetails.gone()
                binding.secCapture.visible()
                binding.btnRetry.gone()
                binding.tvResponseMsg.text = ""
                binding.tvStatusMsg.setText(R.string.sbm_device_scan_hint)
            }
        }
    }

    /**
     * Case-insensitive exact match on the typed name; text that names no bank gives null.
     */
    private fun selectedBank() = banks.firstOrNull { it.bank.equals(binding.etBank.text.toString().trim(), true) }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request codes other than the current device are ignored.
        if (requestCode != device) return
        val (pidData, error) = readPidData(data)
        if (pidData == null) {
            // A failed or cancelled capture stays on the capture section and offers retry.
            showResponse(error, false)
            return
        }
        binding.tvStatusMsg.text = "Processing ${if (txnType == "2FA") "authentication" else "transaction"}"
        val aadhaar = binding.etAadhaar.text.toString().trim()
        val map = mutableMapOf(
            "mobile" to intent.getStringExtra("mobile").orEmpty(),
            "clientRefId" to intent.getStringExtra("clientRefId").orEmpty(),
            "transactionType" to txnType,
            "aadhaarNo" to aadhaar,
            "device" to getBioProviderName(requestCode),
            "pidData" to pidData,
            "latitude" to aepsSdkLat,
            "longitude" to aepsSdkLong
        )
        // Holds the request's display fields with the Aadhaar masked to its last four digits, e.g.
        // 123456789012 becomes XXXXXXXX9012; it goes to doTransaction alongside the map.
        val invoice = JSONObject()
            .put("clientRefId", map["clientRefId"])
            .put("transactionType", txnType)
            .put("aadhaarNo", "XXXXXXXX" + aadhaar.takeLast(4))
        // 2FA sends only the merchant fields; every other type adds the customer mobile, the bank
        // IIN and name, and an amount that is 0 for BE and MS.
        if (txnType != "2FA") {
            val bank = selectedBank()
            map["mobileNo"] = binding.etMobile.text.toString().trim()
            map["bankIin"] = "" + bank?.iin
            map["transactionBank"] = "" + bank?.bank
            map["transactionAmount"] = if (withAmount) binding.etAmount.text.toString().trim() else "0"
            invoice.put("mobileNo", map["mobileNo"]).put("transactionBank", map["transactionBank"])
                .put("transactionAmount", map["transactionAmount"])
        }
        viewModel.doTransaction(txnType, map, invoice)
    }

    /**
     * Success returns to the form; failure keeps the capture section up and shows retry.
     */
    private fun showResponse(message: String?, success: Boolean) {
        binding.tvResponseMsg.text = message
        if (success) {
            binding.tvResponseMsg.greenText()
            binding.secCapture.gone()
            binding.secTxnDetails.visible()
        } else {
            binding.tvResponseMsg.redText()
            binding.btnRetry.visible()
        }
    }

    /**
     * The data goes as a JSON string, and finishing here means closing the receipt does not return
     * to this form.
     */
    private fun openReceipt(status: String, message: String, data: JSONObject) {
        startActivity(
            Intent(this, WelsaBexReceiptActivity::class.java)
                .putExtra("status", status).putExtra("message", message).putExtra("data", data.toString())
        )
        finish()
    }
}
