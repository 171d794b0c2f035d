/*
 * Shows a list of payout transactions for the report type passed in the launching intent, and
 * opens a receipt screen for a tapped row. onInit creates the ReportVM, and addObservers
 * subscribes to its payoutPayRes, wires pull-to-refresh and makes the first getTransaction
 * request. Every emission either shows the no-data text or builds a fresh adapter through
 * initReport. Because viewModel is lateinit, onInit must run before addObservers.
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
import com.payment.dizinextpay.model.ReportPayoutTxnModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.capFirstLetter
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.isSuccessTxn
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import kotlin.LazyThreadSafetyMode

class PayoutTxnReport : BaseActivity() {

    private lateinit var viewModel: ReportVM

    /**
     * Lazy without locking; the first access, in onCreate's setContentView, inflates the layout
     * that all later view lookups reuse.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)

        viewModel.payoutPayRes.observe(this) { res ->
            binding.swipeRefresh.isRefreshing = false
            if (res.isNullOrEmpty()) {
                binding.tvNoData.visible()
                // Dropping the adapter clears rows left over from an earlier non-empty result.
                binding.rvList.adapter = null
                return@observe
            }

            binding.tvNoData.gone()
            initReport(res)
        }

        // The template turns a missing extra into the text "null", which is then sent as the type
        // and shown as the title.
        val type = "${intent.getStringExtra("type")}"
        val label = "${intent.getStringExtra("label")}"

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getTransaction(type)
        }

        binding.tvTitle.text = label

        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    /**
     * Builds a new adapter on each result instead of updating the old one.
     */
    private fun initReport(list: List<ReportPayoutTxnModel>) {
        val baseAdapter = BaseAdapter<ReportPayoutTxnModel>()
        baseAdapter.setListOfItems(list)

        // The cast holds only because setViewHolder below inflates LayoutAepsReportCellBinding for
        // every row.
        baseAdapter.setHolderBinding { item, position, b -> val binding = b as LayoutAepsReportCellBinding
            binding.tvMobile.text = item.number
            binding.tvMobileLbl.text = "Number"
            binding.tvTxnId.text = item.apitxnid
            binding.tvRRN.text = "${makeNA(item.refno)}"
            binding.tvTxnType.text = item.product?.capFirstLetter()
            binding.tvStatus.text = item.status
            binding.tvDateTime.text = item.createdAt
            binding.tvBalanceLbl.text = "Amount"

            binding.tvCharge.text = formatCurrency("${item.charge}")
            // A blank amount shows "NA", but the charge is formatted whatever it holds.
            binding.tvBalance.text = if (isBlank(item.amount)) "NA" else formatCurrency("${item.amount}")

            binding.secCharge.visible()

            binding.tvRemark.text = if (isBlank(item.description)) "" else item.description

            // The remark is hidden on each bind and shown again only in the else branch below.
            binding.tvRemark.gone()

            // Lowercasing lets "Pending" or "PENDING" match. A null status skips the pending and
            // initiated checks, so it gets the red style unless isSuccessTxn accepts null.
            val status = item.status?.lowercase()
            when {
                isSuccessTxn(status) -> binding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                status == "pending" -> binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                status == "initiated" || status == "initiate" -> binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                else -> {
                    binding.tvRemark.visible()
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                }
            }

            // Builds the label/value rows that the receipt shows, serialized into the "response"
            // string.
            binding.root.setOnClickListener {
                val responseList = ArrayList<BaseModel>()
                // Number, bank, balance and date are not passed through makeNA, so a null value
                // shows up as "null".
                responseList.add(BaseModel("Number", "${item.number}"))
                responseList.add(BaseModel("Provider Id", "${makeNA(item.providerId)}"))
                responseList.add(BaseModel("Account Holder", "${makeNA(item.option2)}"))
                responseList.add(BaseModel("Product", "${makeNA(item.product)}"))
                responseList.add(BaseModel("Bank", "${item.option4}"))
                responseList.add(BaseModel("Balance", formatCurrency("${item.balance}")))
                responseList.add(BaseModel("Date Time", "${item.createdAt}"))

                val bundle = Bundle()
                bundle.putString("status", item.status)
                bundle.putString("txnTypeLabel", "Payout")
                bundle.putString("txnType", "payout")
                bundle.putString("logo", "BANK")
                bundle.putString("txnId", "${item.txnid}")
                bundle.putString("isSound", "NO")
                bundle.putString("amount", item.amount)
                bundle.putString("message", item.remark)
                bundle.putString("response", responseList.toArrayString())
                openActivity(TransactionReceipt::class.java, bundle)

            }

        }

        baseAdapter.setViewHolder {
            val inflater = LayoutInflater.from(it.context)
            LayoutAepsReportCellBinding.inflate(inflater, it, false)
        }

        binding.rvList.adapter = baseAdapter
    }

    /**
     * Returns "NA" when isBlank says the value is blank; for example, null or "" gives "NA", while
     * "12AB" is returned unchanged.
     */
    private fun makeNA(value: String?): String {
        return if (isBlank(value)) "NA" else "$value"
    }

}
