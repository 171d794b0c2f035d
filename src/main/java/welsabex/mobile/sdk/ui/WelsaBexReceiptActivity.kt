/*
 * Renders a transaction result passed as three string extras. status colours the message; data is
 * parsed as JSON and drives the top amount, the transaction id, a label/value list and an optional
 * mini-statement list. Back and both close buttons go through onBackPressed, so every exit reports
 * the same status, message and data as the result. share() draws the invoice section into a PNG in
 * the cache and hands it to a share chooser.
 */
package welsabex.mobile.sdk.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.json.JSONObject
import welsabex.mobile.sdk.base.BaseActivity
import welsabex.mobile.sdk.data.IPaySDKBaseModel
import welsabex.mobile.sdk.data.TransactionReceiptItem
import welsabex.mobile.sdk.databinding.WelsaBexMsRecieptRowBinding
import welsabex.mobile.sdk.databinding.WelsaBexRecieptRowBinding
import welsabex.mobile.sdk.databinding.WelsaBexSdkTxnRecieptBinding
import welsabex.mobile.sdk.util.extensions.checkStatus
import welsabex.mobile.sdk.util.extensions.formatWithRupee
import welsabex.mobile.sdk.util.extensions.gone
import welsabex.mobile.sdk.util.extensions.greenText
import welsabex.mobile.sdk.util.extensions.redText
import welsabex.mobile.sdk.util.extensions.visible
import java.io.File

/**
 * The transaction's receipt (extras status, message and data, the transaction's JSON). Closing it
 * ends the SDK: the app gets {status, message, data} by EventBus.
 */
class WelsaBexReceiptActivity : BaseActivity() {

    private lateinit var binding: WelsaBexSdkTxnRecieptBinding
    private lateinit var status: String
    private lateinit var message: String
    private lateinit var data: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelsaBexSdkTxnRecieptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        status = intent.getStringExtra("status").orEmpty()
        message = intent.getStringExtra("message").orEmpty()
        // An absent data extra becomes an empty object, so every opt lookup below falls back to
        // its default.
        data = JSONObject(intent.getStringExtra("data") ?: "{}")

        binding.tvMsg.text = message
        if (checkStatus(status)) binding.tvMsg.greenText() else binding.tvMsg.redText()
        // BE and MS show the balance as the headline amount and every other type shows the
        // transaction amount; e.g. type BE with bankAccountBalance 1500 shows 1500 through
        // formatWithRupee.
        val type = data.optString("transactionType")
        binding.tvTopAmount.text = formatWithRupee(
            data.opt(if (type == "BE" || type == "MS") "bankAccountBalance" else "transactionAmount")
        )
        // orderRefId is preferred; clientRefId is used only when orderRefId is absent.
        binding.tvTxnId.text = "Txn Id: " + data.optString("orderRefId", data.optString("clientRefId"))
        // Rows follow LABELS order, and keys absent from data get no row, so a result with fewer
        // fields shows a shorter list.
        val rows = LABELS.filter { data.has(it.first) }.map { TransactionReceiptItem(it.second, data.optString(it.first)) }
        binding.rvTransaction.layoutManager = LinearLayoutManager(this)
        binding.rvTransaction.adapter = BindingListAdapter(rows, WelsaBexRecieptRowBinding::inflate) { row, item, _ ->
            row.tvLbl.text = item.label
            row.tvValue.text = item.value
        }
        // optJSONArray gives null when the key is missing or is not an array, and then the section
        // stays hidden.
        val statement = data.optJSONArray("miniStatement")
        if (statement == null) {
            binding.secMS.gone()
        } else {
            binding.secMS.visible()
            binding.miniStatement.layoutManager = LinearLayoutManager(this)
            // Every entry is read as an object up front; the row fields use optString, so a
            // missing field shows as empty.
            binding.miniStatement.adapter = BindingListAdapter(
                (0 until statement.length()).map { statement.getJSONObject(it) }, WelsaBexMsRecieptRowBinding::inflate
            ) { row, entry, _ ->
                row.tvDate.text = entry.optString("date")
                row.tvType.text = entry.optString("txnType")
                row.tvAmount.text = entry.optString("amount")
            }
        }
        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnShare.setOnClickListener { share() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Wraps the values read in onCreate back into the envelope, so the app receives exactly
        // what the receipt showed.
        finishWithResult(IPaySDKBaseModel(status, message, data).toJson())
    }

    /** The receipt as a picture, shared through BaseFileProvider. */
    private fun share() {
        val view = binding.secInvoice
        // Both sizes are at least 1 because createBitmap rejects zero, which a view that has not
        // been laid out reports.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The fixed name means each share overwrites the previous receipt image.
        val file = File(cacheDir, "aeps_receipts/receipt.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider declared with this name, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.aeps.fileprovider", file)
        // The read-grant flag lets the receiving app open the content URI.
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Share receipt"
            )
        )
    }

    private companion object {
        /**
         * Pairs each data key with its label; the order here is the row order on the receipt.
         */
        val LABELS = listOf(
            "transactionType" to "Transaction", "rrn" to "RRN No", "transactionBank" to "Bank",
            "aadhaarNo" to "Aadhaar No", "mobileNo" to "Mobile No", "transactionAmount" to "Amount",
            "bankAccountBalance" to "Balance", "clientRefId" to "Client Ref", "orderRefId" to "Order Ref"
        )
    }
}
