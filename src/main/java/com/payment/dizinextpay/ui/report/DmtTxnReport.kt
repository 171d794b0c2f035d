/*
 * Shows a list of money-transfer transactions whose type and title come from the launching intent,
 * and opens a receipt screen when a row is tapped. ReportVM does the loading: the screen asks it
 * for transactions on start and on each pull-to-refresh, and its dmtTransRes LiveData pushes
 * results back. Each non-empty result builds a fresh adapter that fills one cell per transaction
 * and colours its status. A tapped row packs its details into a Bundle for TransactionReceipt.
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
import com.payment.dizinextpay.model.DmtTransactionModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.getTypeLabel
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import payment.app.common.cutils.Print
import java.util.ArrayList

class DmtTxnReport : BaseActivity() {

    /**
     * The mode skips locking, so this must only be read on the main thread; the first read in
     * onCreate inflates the layout.
     */
    private val binding: ActivityCommonReportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onInit; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReportVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // Scoped to this activity, so a configuration change gets back the same ReportVM instance.
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)

        // Results reach this observer only while the activity is at least started.
        viewModel.dmtTransRes.observe(this) {
            // Every result stops the refresh spinner; a null or empty one also clears the list.
            binding.swipeRefresh.isRefreshing = false
            if (it.isNullOrEmpty()) {
                binding.tvNoData.visible()
                binding.rvList.adapter = null
            } else {
                binding.tvNoData.gone()
                // Each non-empty result replaces the whole adapter, not just its items.
                initReport(it as MutableList<DmtTransactionModel>)
            }
        }

        // Adding the extra to an empty string always gives a non-null String, even when the extra
        // is absent.
        val templateType = "" + intent.getStringExtra("type")
        val label = "" + intent.getStringExtra("label")
        Print.log("= type $templateType")
        // A refresh repeats the same query; its result comes back through the dmtTransRes observer
        // above.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getTransaction(templateType)
        }

        binding.tvTitle.text = label
        viewModel.getTransaction(templateType)

    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    private fun initReport(list: MutableList<DmtTransactionModel>) {
        // The adapter holds the list passed in and does not copy it.
        val adapter = BaseAdapter<DmtTransactionModel>()
        adapter.listOfItems = list

        // Runs each time a row is bound, so every view it touches is set again for recycled cells.
        adapter.holderBinding = { item, position, viewBinding ->
            val bind = viewBinding as LayoutAepsReportCellBinding
            bind.tvMobile.text = item.mobile
            bind.tvTxnId.text = item.txnid
            bind.tvRRN.text = item.refno
            bind.tvTxnType.text = getTypeLabel("dmt")
            bind.tvBalanceLbl.text = "Amount"
            bind.tvBalance.text = if (item.amount.toString().isBlank()) "NA" else formatCurrency("" + item.amount)
            bind.tvStatus.text = item.status
            bind.tvDateTime.text = item.createdAt
            bind.tvRemark.text = item.remark
            bind.tvRemark.gone()

            when (item.status.lowercase()) {
                "success" -> {
                    // Comparison is on the lowercased status, so "SUCCESS" and "Success" both land
                    // here and get green.
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                }

                "pending" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                }

                "00" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                }

                "initiate" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                }

                "0x0200" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                }

                else -> {
                    // Only unrecognised statuses show the remark. Example: "FAILED" lowercases to
                    // "failed", matches no branch, shows the remark and gets red. The remark is
                    // hidden above before this check, so a recycled row never keeps a remark from
                    // an earlier item.
                    bind.tvRemark.visible()
                    bind.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                }
            }

            bind.root.setOnClickListener {
                // These label/value rows are serialised below into the "response" extra that the
                // receipt screen reads.
                val model = ArrayList<BaseModel>()
                model.add(BaseModel("RRN", if (item.refno.isBlank()) "NA" else "${item.refno}"))
                model.add(BaseModel("Mobile No", "${item.mobile}"))
                model.add(BaseModel("Bank", makeNA(item.option3)))
                model.add(BaseModel("IFSC", makeNA(item.option4)))
                model.add(BaseModel("Date Time", "${item.createdAt}"))

                val extra = Bundle()
                extra.putString("status", item.status)
                extra.putString("txnTypeLabel", getTypeLabel("dmt"))
                extra.putString("txnType", "dmt")
                extra.putString("logo", "BANK")
                extra.putString("txnId", "${item.txnid}")
                extra.putString("isSound", "NO")
                extra.putString("amount", "${item.amount}")
                // Added after the other rows but before serialisation, so Balance is the last row
                // in "response".
                model.add(BaseModel("Balance", "${item.balance}"))
                extra.putString("message", item.remark)
                extra.putString("response", model.toArrayString())
                openActivity(TransactionReceipt::class.java, extra)
            }
        }

        // Inflated with attachToRoot false, as RecyclerView attaches the view itself.
        adapter.viewHolder = { parent ->
            LayoutAepsReportCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }

        binding.rvList.adapter = adapter
    }

    /**
     * Shared by the Bank and IFSC rows; the blank test is the imported isBlank extension on a
     * nullable String.
     */
    private fun makeNA(value: String?) = if (value.isBlank()) "NA" else "$value"
}
