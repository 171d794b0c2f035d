/*
 * Shows a wallet transaction report. It asks ReportVM for transactions of the type given in the
 * intent, watches the result, and turns each entry into a card in the RecyclerView.
 * Swipe-to-refresh sends the same request again, and each new result replaces the whole adapter.
 * Tapping a card copies that entry's fields into a Bundle and opens TransactionReceipt. reportType
 * is set in addObservers and read by both the refresh listener and the card click handler.
 */
package com.payment.dizinextpay.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityCommonReportBinding
import com.payment.dizinextpay.databinding.LayoutAepsReportCellBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.ReportMainWalletTxnModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class MainWalletTxnReport : BaseActivity() {
    /**
     * Built the first time it is used, which is setContentView in onCreate. NONE skips locking, so
     * only touch it from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: ReportVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Assigned in addObservers from the "type" extra. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportType: String
    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    override fun addObservers() {
        // Hands the view model to the base class before this screen adds its own observers.
        viewModelDefault(viewModel)
        viewModel.mainWalletRes.observe(this) {
            // A null or empty result shows the no-data view and clears the previous list.
            binding.swipeRefresh.isRefreshing = false
            if (it.isNullOrEmpty()) {
                binding.tvNoData.visible()
                binding.rvList.adapter = null
            } else {
                binding.tvNoData.gone()
                it?.let {
                    initReport(it)
                }
            }
        }
        // If an extra is missing, getStringExtra returns null and toString() turns it into the
        // literal text "null", so neither value is ever null.
        val title = intent.getStringExtra("label").toString()
        reportType = intent.getStringExtra("type").toString()
        // The refresh spinner is only switched off when the observer gets the next result.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getTransaction(
                type = reportType
            )
        }
        binding.tvTitle.text = title
        // First load. Later loads come only from swipe-to-refresh.
        viewModel.getTransaction(
            type = reportType
        )
    }

    /**
     * Called for every non-empty result. It builds a new adapter each time instead of updating the
     * old one.
     */
    private fun initReport(list: List<ReportMainWalletTxnModel>) {
        val adapter = BaseAdapter<ReportMainWalletTxnModel>()
        adapter.apply {
            setListOfItems(list)
            setHolderBinding { data, pos, b -> val binder = b as LayoutAepsReportCellBinding
                binder.tvMobile.text = data.number
                binder.tvMobileLbl.text = "Number"
                // Fall back to udf6, then option3, when the transaction id is blank
                var txnID = data.txnid
                if (txnID.isBlank()) txnID = data.udf6
                if (txnID.isBlank()) txnID = data.option3
                // This same fallback id is put in the receipt bundle when the card is tapped, so
                // the card and the receipt show the same id.
                binder.tvTxnId.text = txnID
                binder.tvRRN.text = makeNA(data.refno)
                binder.tvTxnType.text = data.product
                binder.tvStatus.text = data.status
                binder.tvDateTime.text = data.createdAt

                binder.tvBalanceLbl.text="Amount"

                // A blank amount shows "NA". Any other amount goes through formatCurrency.
                binder.tvBalance.text = if (data.amount.isBlank()) "NA"
                else "${formatCurrency("${data.amount}")}"

                // Balance, profit and charge are inserted by string templates, so a null field
                // shows up as the text "null".
                var remark="Balance ₹${data.balance}\nProfit ₹${data.profit}  Charge ₹${data.charge}"
                // The description is added only when it has more than 7 characters. For example,
                // "Success" (7) is left off, but "Recharge done" (13) is added on a new line.
                if (!data.description.isBlank() && data.description!!.length>7) remark+="\n"+data.description
                binder.tvRemark.text = remark

                binder.tvRemark.visible()
                // The status is lowercased with Locale.ROOT so the match does not depend on the
                // device language. A null status, or any status not listed, gets the red
                // background.
                when (data.status?.lowercase(Locale.ROOT)) {
                    "success" -> {
                        binder.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                    }

                    "pending" -> binder.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)

                    "initiate" -> binder.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)

                    "00" -> {
                        binder.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                    }

                    else -> {
                        binder.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                    }
                }

                binder.root.setOnClickListener {
                    val params = arrayListOf<BaseModel>()
                    params.add(BaseModel("Number", "${data.number}"))
                    params.add(BaseModel("Provider Id", makeNA(data.providerId)))
                    params.add(BaseModel("Product", makeNA(data.product)))
                    params.add(BaseModel("Type", "${data.transType}"))
                    params.add(BaseModel("Amount", formatCurrency("${data.amount}")))
                    params.add(BaseModel("Date Time", "${data.createdAt}"))

                    // Joins option2, option3 and udf6 with line breaks, skipping blank ones. All
                    // three set to A, B, C gives "A\nB\nC"; only udf6 set to C gives "C".
                    var desc = ""
                    if (!data.option2.isBlank()) desc = "${data.option2}"
                    if (!desc.isBlank()) desc += "\n"
                    if (!data.option3.isBlank()) desc = "${desc}${data.option3}"
                    if (!desc.isBlank()) desc += "\n"
                    if (!data.udf6.isBlank()) desc = "${desc}${data.udf6}"
                    params.add(BaseModel("Details", "$desc"))

                    val bundle = Bundle()
                    bundle.putString("status", data.status)
                    bundle.putString("txnTypeLabel", "Main Wallet")
                    // The commission statement type replaces the "Main Wallet" label set just
                    // above.
                    if (reportType == "commissionWalletStatement")
                        bundle.putString("txnTypeLabel", "Commission Wallet")
                    bundle.putString("txnType", "wallet")
                    bundle.putString("logo", "BANK")
                    bundle.putString("txnId", txnID)
                    bundle.putString("isSound", "NO")
                    bundle.putString("amount", data.amount)
                    bundle.putString("message", data.description)

                    // The label/value pairs are serialized with toArrayString so
                    // TransactionReceipt can rebuild its detail rows.
                    bundle.putString("response", params.toArrayString())
                    openActivity(TransactionReceipt::class.java, bundle)
                }
            }
            setViewHolder {
                // attachToParent is false because the RecyclerView adds the row view itself.
                LayoutAepsReportCellBinding.inflate(
                    LayoutInflater.from(it.context), it, false
                )
            }
        }
        binding.rvList.adapter = adapter
    }

    /**
     * Turns a blank value into "NA". Any other value is returned as it is.
     */
    private fun makeNA(value: String?): String {
        return (if (value.isBlank()) "NA" else "${value}")
    }
}
