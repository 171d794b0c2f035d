/*
 * Shows a list of AEPS transactions fetched through ReportVM for the type passed in the intent,
 * and opens a receipt screen when a row is tapped. addObservers subscribes to aepsListRes before
 * it calls getTransaction, so the first result reaches the observer. Each non-empty result builds
 * a new BaseAdapter whose row binder picks the amount, balance, date and status colour for each
 * transaction. The row's click handler packs the same derived values into a Bundle for
 * TransactionReceipt.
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
import com.payment.dizinextpay.model.AEPSTxnModel
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.getTypeLabel
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM

class AepsTxnReport : BaseActivity() {

    /**
     * Assigned in onInit; it is lateinit, so reading it in addObservers throws unless onInit has
     * already run.
     */
    private lateinit var viewModel: ReportVM

    /**
     * Inflated on first access and reused afterwards; LazyThreadSafetyMode.NONE means no locking
     * is done.
     */
    private val binding: ActivityCommonReportBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonReportBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.aepsListRes.observe(this) {
            // A null or empty result shows the no-data label and clears the previous list.
            binding.swipeRefresh.isRefreshing = false
            if (it.isNullOrEmpty()) {
                binding.tvNoData.visible()
                binding.rvList.adapter = null
            } else {
                binding.tvNoData.gone()
                initAepsReportList(it as MutableList<AEPSTxnModel>)
            }
        }

        // Concatenating a missing extra gives the text "null", so type and label are never Kotlin
        // null.
        val type = "" + intent.getStringExtra("type")
        val label = "" + intent.getStringExtra("label")
        // Pull-to-refresh fetches the same type again; the observer above stops the spinner on any
        // result.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getTransaction(type)
        }
        binding.tvTitle.text = label
        // Initial fetch, made only after the observer is attached.
        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    /**
     * Builds a new adapter for every result and replaces the one on the RecyclerView.
     */
    private fun initAepsReportList(data: MutableList<AEPSTxnModel>) {
        val adapter = BaseAdapter<AEPSTxnModel>()
        adapter.setListOfItems(data)
        adapter.setHolderBinding { t, _, hBinding ->
            val binding = hBinding as LayoutAepsReportCellBinding
            binding.tvMobile.text = t.mobileNo
            binding.tvTxnId.text = t.txnId
            binding.tvRRN.text = t.rrn
            binding.tvTxnType.text = getTypeLabel(t.txnType)

            // Amount falls back in order, e.g. blank txnAmount and txnValue "500" gives "500"; if
            // both are blank the text stays "NA".
            var txnData: String? = "NA"
            if (!t.txnAmount.isBlank()) {
                txnData = t.txnAmount
            } else if (!t.txnValue.isBlank()) {
                txnData = t.txnValue
            }


            // Only BE and MS rows show a formatted account balance; every other type shows txnData
            // as it is.
            if (t.txnType == "BE" || t.txnType == "MS") {
                binding.tvBalanceLbl.text = "Balance"
                binding.tvBalance.text = if (t.accountBalance.isBlank()) {
                    "NA"
                } else {
                    formatCurrency("" + t.accountBalance)
                }
            } else {
                binding.tvBalanceLbl.text = "Amount"
                binding.tvBalance.text = txnData
            }

            binding.tvStatus.text = t.status

            // Uses createdAt when txnDateTime is blank; the receipt's Date Time reuses this value.
            val txnDate = if (t.txnDateTime.isBlank()) t.createdAt else t.txnDateTime
            binding.tvDateTime.text = txnDate


            // Default state is remark hidden and data section shown; only the red branch below
            // changes either.
            binding.tvRemark.text = t.message
            binding.tvRemark.gone()
            binding.secData.visible()

            // Matching is on the lowercased status, so "SUCCESS" turns green too; a null status
            // falls through to the red branch.
            when (t.status?.lowercase()) {
                "pending" -> binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                "initiate" -> binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                "success" -> binding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                "00" -> binding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                else -> {
                    binding.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                    // A red row with message "Back Pressed" hides the data section; any other red
                    // row shows its remark.
                    if (t.message == "Back Pressed" || t.status == "initiate") {
                        binding.secData.gone()
                    } else {
                        binding.tvRemark.visible()
                    }
                }
            }

            binding.root.setOnClickListener {

                // Detail rows for the receipt; a blank RRN or Ref Id becomes "NA".
                val list = mutableListOf<BaseModel>()
                list.add(BaseModel("RRN", if (t.rrn.isBlank()) "NA" else "" + t.rrn))
                list.add(BaseModel("Mobile No", "" + t.mobileNo))
                list.add(BaseModel("Ref Id", if (t.operatorRefId.isBlank()) "NA" else "" + t.operatorRefId))
                list.add(BaseModel("Date Time", "" + txnDate))

                val b = Bundle().apply {
                    putString("status", t.status)

                    putString("txnTypeLabel", getTypeLabel(t.txnType))
                    putString("txnType", "aeps")
                    putString("logo", "BANK")
                    putString("txnId", "" + t.txnId)
                    putString("isSound", "NO")

                    // For BAL and BE the balance is sent as the amount; otherwise the amount is
                    // txnData and the balance is appended to the detail list.
                    if (t.txnType == "BAL" || t.txnType == "BE") {
                        putString("amount", t.accountBalance)
                    } else {
                        putString("amount", txnData)
                        list.add(BaseModel("Balance", "" + t.accountBalance))
                    }
                    putString("message", t.message)
                    // The detail list is serialized here, so it must be complete before this line.
                    putString("response", list.toArrayString())
                }

                openActivity(TransactionReceipt::class.java, b)
            }
        }
        // Row views are inflated against the parent for layout params but not attached to it.
        adapter.setViewHolder { parent ->
            return@setViewHolder LayoutAepsReportCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        binding.rvList.adapter = adapter
    }

}
