/*
 * Lists MATM transactions of one type fetched through ReportVM, with pull-to-refresh, and opens a
 * receipt screen when a row is tapped. onInit creates the view model. addObservers then observes
 * matmListRes, sets the title and requests data using the type from the launching intent. Each
 * response either shows the no-data text or builds a new BaseAdapter whose row binding fills the
 * cell and packs the same transaction into a Bundle for TransactionReceipt. Because viewModel is
 * lateinit, onInit has to run before addObservers.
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
import com.payment.dizinextpay.model.ReportMatmTxnModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.formatCurrency
import com.payment.dizinextpay.util.extension.getTypeLabel
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import kotlin.LazyThreadSafetyMode

class MatmTxnReport : BaseActivity() {
    private lateinit var viewModel: ReportVM
    /**
     * Inflated on first access without locking, so it expects to be touched from one thread;
     * setContentView and every later view update share this one instance.
     */
    private val binding : ActivityCommonReportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    /**
     * run makes ReportVM the receiver, so matmListRes and getTransaction resolve on viewModel,
     * while this@MatmTxnReport names the activity as the lifecycle owner.
     */
    override fun addObservers() = viewModel.run {
        viewModelDefault(this)
        matmListRes.observe(this@MatmTxnReport) { list ->
            binding.swipeRefresh.isRefreshing = false
            if (list.isNullOrEmpty()) {
                // Dropping the adapter removes rows from an earlier response, so a refresh that
                // returns null or an empty list leaves only the no-data text.
                binding.rvList.adapter = null
                binding.tvNoData.visible()
                return@observe
            }
            binding.tvNoData.gone()
            // The list is cast to MutableList because BaseAdapter.setListOfItems takes that type.
            // Every response stops the refresh spinner above.
            initReport(list as MutableList<ReportMatmTxnModel>)
        }
        // Concatenating with an empty string turns a missing extra into the text "null" instead of
        // a null String. The refresh listener captures the same txnType, so every reload asks for
        // the same type.
        val txnType = "" + intent.getStringExtra("type")
        val label = "" + intent.getStringExtra("label")
        binding.run {
            swipeRefresh.setOnRefreshListener { getTransaction(txnType) }
            tvTitle.text = label
        }
        getTransaction(txnType)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }



    /**
     * A new adapter is built on every response. The holder binding below runs per row and receives
     * that row's model, its position and the binding made by setViewHolder.
     */
    private fun initReport(list: MutableList<ReportMatmTxnModel>) {
     val adapter = BaseAdapter<ReportMatmTxnModel>().apply {
        setListOfItems(list)
        setHolderBinding { txn : ReportMatmTxnModel, pos, binding ->

            (binding as LayoutAepsReportCellBinding).run {
                tvMobile.text = txn.mobile
                tvTxnId.text = txn.mytxnid
                tvRRN.text = txn.payid
                tvTxnType.text = getTypeLabel(txn.matmtype)
                // BE and MS rows show the balance and every other type shows the amount; a BE row
                // whose balance is blank shows "Balance" with "NA".
                if (txn.matmtype == "BE" || txn.matmtype == "MS"){
                    tvBalanceLbl.text = "Balance"
                    tvBalance.text = if (isBlank(txn.balance)) "NA" else formatCurrency(""+txn.balance)
                }
                else{
                    tvBalanceLbl.text = "Amount"
                    tvBalance.text = if (isBlank(txn.amount)) "NA" else formatCurrency(""+txn.amount)
                }
                tvStatus.text = txn.status
                tvDateTime.text = txn.createdAt
                tvRemark.text = if (isBlank(txn.remark)) "" else txn.remark
                // Hidden on every bind so that only the else branch of the status match shows the
                // remark.
                tvRemark.gone()
                // The status is lowercased before matching, so "SUCCESS" and "success" both get
                // the green background. A null status matches no branch and falls to red with the
                // remark shown.
                when (txn.status?.lowercase()) {
                    "success","00" -> {
                        tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                    }
                    "pending" -> {
                        tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                    }
                    "initiate" -> {
                        tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                    }
                    else -> {
                        tvRemark.visible()
                        tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                    }
                }
                root.setOnClickListener {
                    val respList = mutableListOf<BaseModel>()
                    respList.add(BaseModel("RRN", if (isBlank(txn.payid)) "NA" else "" + txn.payid))
                    respList.add(BaseModel("Mobile No", "" + txn.mobile))
                    respList.add(BaseModel("Bank", makeNA(txn.bank)))
                    respList.add(BaseModel("Card No", makeNA(txn.authcode)))
                    respList.add(BaseModel("Date Time", "" + txn.createdAt))

                    val bundle = Bundle().apply {
                        putString("status", txn.status)
                        putString("txnTypeLabel", getTypeLabel(txn.matmtype))
                        putString("txnType", "matm")
                        putString("logo", "MATM")
                        putString("txnId", "" + txn.mytxnid)
                        putString("isSound", "NO")
                        // This check is not the one used for the cell. BAL and BE send an empty
                        // amount and no Balance row, while MS and any other type send the amount
                        // and append Balance after the five fixed rows.
                        if (txn.matmtype != "BAL"&&txn.matmtype != "BE") {
                            putString("amount", txn.amount)
                            respList.add(BaseModel("Balance", "" + txn.balance))
                        } else {
                            putString("amount", "")
                        }
                        putString("message", txn.remark)
                        // Serialized after the if block so that the Balance row added there is
                        // included.
                        putString("response", respList.toArrayString())
                    }
                    openActivity(TransactionReceipt::class.java, bundle)
                }
            }
        }
     }
        adapter.setViewHolder {
            // Inflated against the parent with attachToRoot false, so the cell takes its layout
            // params from the list without being added twice.
            LayoutAepsReportCellBinding.inflate(LayoutInflater.from(it.context), it, false)
        }

        binding.rvList.adapter = adapter
    }

    /**
     * Returns "NA" when isBlank reports the value blank, otherwise the value as a non-null String;
     * the receipt uses it for the Bank and Card No rows.
     */
    private fun makeNA(value : String?): String {
        return if (isBlank(value)) "NA" else ""+value
    }

}
