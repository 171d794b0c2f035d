/*
 * Shows a list of recharge transactions for the type passed in the launching intent, and opens a
 * receipt screen when a row is tapped. onInit must create the ReportVM before addObservers uses
 * it. addObservers then subscribes to rechargeListRes and starts the first fetch. Each list the
 * view model posts rebuilds a BaseAdapter whose rows are styled by status, and pull-to-refresh
 * repeats the same fetch.
 */
package com.payment.dizinextpay.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityCommonReportBinding
import com.payment.dizinextpay.databinding.LayoutAepsReportCellBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.RechargeReportModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.capFirstLetter
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import java.util.ArrayList

class RechargeTxnReport : BaseActivity() {
    private lateinit var viewModel: ReportVM

    /**
     * NONE skips locking because the binding is first read in onCreate on the main thread, and
     * every later access happens on that thread too.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }

    override fun onInit() {
        // Scoping the provider to this activity keeps the same ReportVM, and its observed data,
        // across configuration changes.
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.rechargeListRes.observe(
            this,
            Observer { list ->
                binding.swipeRefresh.isRefreshing = false
                // Null and empty both show the no-data view and detach the old adapter.
                if (list.isNullOrEmpty()) {
                    binding.tvNoData.visible()
                    binding.rvList.adapter = null
                } else {
                    binding.tvNoData.gone()
                    // A fresh adapter is built for every emission, so a refresh replaces the rows
                    // rather than appending to them.
                    initReport(list as MutableList<RechargeReportModel>)
                }
            },
        )

        // Concatenating with the empty string turns the nullable extra into a non-null String for
        // getTransaction.
        val type = "" + intent.getStringExtra("type")
        val title = "" + intent.getStringExtra("label")
        // A refresh re-runs the query with the same type. The observer above clears the spinner
        // when the result arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getTransaction(type)
        }

        binding.tvTitle.text = title
        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    private fun initReport(list: MutableList<RechargeReportModel>) {
        val rechargeDmtAdapter =
            BaseAdapter<RechargeReportModel>().apply {
                setListOfItems(list)
                setHolderBinding { item, _, viewBinding ->
                    val binding = viewBinding as LayoutAepsReportCellBinding
                    binding.tvMobile.text = item.number
                    binding.tvTxnId.text = item.txnid
                    binding.tvRRN.text = item.refno
                    binding.tvTxnType.text = item.product?.capFirstLetter()
                    binding.tvStatus.text = item.status
                    binding.tvDateTime.text = item.createdAt
                    binding.tvBalanceLbl.text = "Amount"
                    // Non-blank amounts go through formatCurrency as text, and blank ones show the
                    // literal NA.
                    binding.tvBalance.text = if (item.amount.isBlank()) "NA" else formatCurrency("" + item.amount)
                    // The text is replaced only for non-blank descriptions. A blank description is
                    // hidden again further down, so a recycled row's old remark never shows.
                    if (!item.description.isBlank()) {
                        binding.tvRemark.text = item.description
                    }
                    // The remark is shown only for unrecognised (failed) statuses that carry a description
                    binding.tvRemark.gone()
                    // Lowercasing makes the match case-insensitive, so "SUCCESS" and "Success"
                    // both turn green. The code "00" is styled like success. A null status matches
                    // no branch and takes the red else branch.
                    when (item.status?.lowercase()) {
                        "success" -> {
                            binding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                        }

                        "pending" -> {
                            binding.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                        }

                        "initiate" -> {
                            binding.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                        }
                        "00" -> {
                            binding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                        }

                        else -> {
                            binding.tvRemark.visible()
                            binding.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                        }
                    }
                    // This runs after the when block, so a blank description wins. For example, a
                    // "failed" row is made visible at the else branch, then hidden here if its
                    // description is blank.
                    if (item.description.isBlank()) {
                        binding.tvRemark.gone()
                    }

                    binding.root.setOnClickListener {
                        // These label/value rows reach the receipt serialised through
                        // toArrayString as the "response" extra. Missing provider and product
                        // fields read NA via makeNA.
                        val listBean: ArrayList<BaseModel> =
                            ArrayList<BaseModel>().also {
                                it.add(
                                    BaseModel("Mobile No", "" + item.number),
                                )
                                it.add(BaseModel("Provider Id", makeNA(item.providerId)))
                                it.add(BaseModel("Provider Name", makeNA(item.providername)))
                                it.add(BaseModel("Product", makeNA(item.product)))
                                it.add(
                                    BaseModel("Date Time", "" + item.createdAt),
                                )
                            }

                        val extras =
                            Bundle().also {
                                it.putString("status", item.status)
                                it.putString("txnTypeLabel", "Recharge")
                                it.putString("txnType", "recharge")
                                it.putString("logo", "BANK")
                                it.putString("txnId", "" + item.txnid)
                                it.putString("isSound", "NO")
                                it.putString("amount", item.amount)
                                it.putString("message", item.description)
                                it.putString("response", listBean.toArrayString())
                            }

                        // The qualified this is needed because inside the apply block the receiver
                        // is the adapter, not the activity.
                        this@RechargeTxnReport.openActivity(TransactionReceipt::class.java, extras)
                    }
                }
                // Each holder inflates its own cell without attaching it, since the RecyclerView
                // adds the view to the parent itself.
                setViewHolder {
                    LayoutAepsReportCellBinding.inflate(
                        LayoutInflater.from(it.context),
                        it,
                        false,
                    )
                }
            }
        binding.rvList.adapter = rechargeDmtAdapter
    }

    /**
     * Returns NA for blank input. Otherwise it returns the value, with the concatenation
     * guaranteeing a non-null String for the BaseModel.
     */
    private fun makeNA(value: String?): String = if (value.isBlank()) "NA" else "" + value
}
