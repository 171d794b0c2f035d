/*
 * Loads fund-request records from ReportVM for the report type passed in the intent and lists
 * them, with each row opening a transaction receipt when tapped. onInit must create the view model
 * before addObservers reads it. Each response from fundRequestRes either shows the no-data message
 * or builds a new adapter from the list, and swipe-to-refresh asks for the same type again.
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
import com.payment.dizinextpay.model.FundRequestReportModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.isSuccessTxn
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import kotlin.LazyThreadSafetyMode

class LoadWalletFundReport : BaseActivity() {
    /**
     * The binding is built on first access, which is in onCreate. It is not synchronized, so it
     * should only be read on the main thread.
     */
    private val binding: ActivityCommonReportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(
            layoutInflater
        )
    }
    /**
     * This is assigned in onInit. Reading it earlier, for example in addObservers before onInit
     * has run, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReportVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault (viewModel)
        viewModel.fundRequestRes.observe(this) { report ->
            binding.swipeRefresh.isRefreshing = false
            if (report.isNullOrEmpty()) {
                binding.tvNoData.visible()
                // Detaching the adapter removes rows left over from an earlier response.
                binding.rvList.adapter = null
                return@observe
            }

            binding.tvNoData.gone()
            initReport(report)
        }

        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // value.
        val type = "" + intent.getStringExtra("type")
        val label = "" + intent.getStringExtra("label")

        binding.swipeRefresh.setOnRefreshListener { viewModel.getTransaction(type) }
        binding.tvTitle.text = label
        // The first request is made after the observer is registered, so its result reaches the
        // observer.
        viewModel.getTransaction (  type )
    }

    override fun setUpClicks() = with(binding) {
        imgBack.setOnClickListener { closeActivity() }
    }

    private fun initReport(report: List<FundRequestReportModel>) {
        val adapter = BaseAdapter<FundRequestReportModel>()
        adapter.setListOfItems(report as MutableList<FundRequestReportModel>)
        adapter.setHolderBinding { item, position, binding ->
            val binding1 = binding as LayoutAepsReportCellBinding
            binding1.tvMobile.text = item.fundbank?.name
            binding1.tvMobileLbl.text = "Bank"
            binding1.tvTxnId.text = item.id
            binding1.tvRRN.text = makeNA(item.refNo)
            binding1.tvTxnType.text = item.paymode
            binding1.tvStatus.text = item.status
            binding1.tvDateTime.text = item.createdAt
            binding1.tvBalanceLbl.text = "Amount"
            binding1.tvBalance.text =
                if (isBlank(item.amount)) { "NA" } else { formatCurrency("" + item.amount) }
            binding1.tvRemark.gone()
            // Branches are tried in order and success is checked first. For example, "PENDING"
            // lowercases to "pending" and gets the orange background, unless isSuccessTxn accepts
            // it. A null status, or any status that no branch names, gets red.
            when {
                isSuccessTxn(item.status?.lowercase()) ->  {
                    binding1.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                }
                item.status?.lowercase() == null -> {
                    binding1.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                }
                item.status?.lowercase() == "pending" -> {
                    binding1.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                }
                item.status?.lowercase() == "initiated" ||
                item.status?.lowercase() == "initiate" -> {
                    binding1.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                }
                else -> {
                    binding1.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                }
            }

            // Builds label/value rows for the receipt screen, serialized as the "response" extra.
            binding1.root.setOnClickListener {
                val list = ArrayList<BaseModel>()
                list.add(BaseModel("Mode", makeNA(item.paymode)))
                list.add(BaseModel("Product", "Fund Request"))
                // In these templates a null fundbank or a null field prints as "null" on its line.
                list.add(BaseModel("Bank", "" +
                "${item.fundbank?.name}\n" +
                "${item.fundbank?.account}\n" +
                "${item.fundbank?.branch}"
                ))
                list.add(BaseModel("Date Time", "" + item.createdAt))

                val bundle = Bundle()
                bundle.putString("status", item.status)
                bundle.putString("txnTypeLabel", "Fund Request")
                bundle.putString("txnType", "fundrequest")
                bundle.putString("logo", "BANK")
                // The receipt's txnId is the reference number, not item.id, and a null refNo gives
                // "null".
                bundle.putString("txnId", "" + item.refNo)
                bundle.putString("isSound", "NO")
                bundle.putString("amount", item.amount)
                bundle.putString("message", item.remark)
                bundle.putString("response", list.toArrayString())

                openActivity(TransactionReceipt::class.java, bundle)
            }
        }

        // The view holder is inflated against the RecyclerView parent without attaching it; the
        // adapter does the attaching.
        adapter.setViewHolder { LayoutAepsReportCellBinding.inflate(LayoutInflater.from(it.context), it, false) }
        binding.rvList.adapter = adapter
    }

    private fun makeNA(value: String?): String {
        // Blank values become "NA". Any other value is returned as text.
        return if (isBlank(value)) "NA" else "" + value
    }
}
