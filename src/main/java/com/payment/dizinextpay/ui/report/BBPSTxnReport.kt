/*
 * Shows a list of BBPS transactions and opens a receipt for any one that is tapped. The activity
 * asks ReportVM for transactions of the "type" given in its intent, both on start and on each
 * pull-to-refresh, and observes bbpsListRes. Each non-empty result is bound through a fresh
 * BaseAdapter, while an empty one shows the no-data text. A row tap gathers the item's fields into
 * a Bundle and passes them to TransactionReceipt. viewModel is lateinit, so onInit must assign it
 * before addObservers uses it.
 */
package com.payment.dizinextpay.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityCommonReportBinding
import com.payment.dizinextpay.databinding.LayoutAepsReportCellBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.ReportBBPSModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.capFirstLetter
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ReportVM
import androidx.lifecycle.ViewModelProvider
import kotlin.LazyThreadSafetyMode

class BBPSTxnReport : BaseActivity() {

    /**
     * Inflated without locking on first access, which happens in onCreate on the main thread;
     * later reads reuse the same views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCommonReportBinding.inflate(layoutInflater)
    }

    private lateinit var viewModel: ReportVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        // Passes the view model to the base activity's shared handling before this screen adds its
        // own observer.
        viewModelDefault(viewModel)
        viewModel.bbpsListRes.observe(this){
            // Every result clears the refresh spinner; an empty or null one also clears the list.
            binding.swipeRefresh.isRefreshing=false
            if(it.isNullOrEmpty()){
                binding.tvNoData.visible()
                binding.rvList.adapter = null
            }else{
                binding.tvNoData.gone()
                initReport(it)
            }

        }
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // String, so getTransaction always receives a non-null value.
        val type = "" + intent.getStringExtra("type")
        val label = "" + intent.getStringExtra("label")
        // A refresh requests the same type again; the observer above stops the spinner when the
        // result arrives.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getTransaction(type)
        }
        binding.tvTitle.text=label
        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }
    private fun initReport(data: List<ReportBBPSModel>){
        // A new adapter is created for each result, so the whole list is replaced rather than
        // updated in place.
        val baseAdapter = BaseAdapter<ReportBBPSModel>()
        baseAdapter.setListOfItems(data)
        baseAdapter.setHolderBinding { item, position, itemBinding ->
            itemBinding as LayoutAepsReportCellBinding
            itemBinding.tvMobile.text = item.mobile
            itemBinding.tvTxnId.text = item.txnid
            itemBinding.tvRRN.text = item.option1
            itemBinding.tvTxnType.text = item.product?.capFirstLetter()
            itemBinding.tvStatus.text = item.status
            itemBinding.tvDateTime.text = item.createdAt
            itemBinding.tvBalanceLbl.text = "Amount"
            itemBinding.tvBalance.text = "" + item.amount
            // Set on every bind, so a recycled row never keeps an earlier row's description.
            itemBinding.tvRemark.text = item.description
            // Hidden by default, because rows are recycled; only the failure branch below shows
            // it.
            itemBinding.tvRemark.gone()
            // Matching is case-insensitive, so "SUCCESS" and "Success" both get green. A null
            // status matches none of the strings and falls into the red branch.
            when (item.status?.lowercase()) {
                "success" -> itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                "pending" -> itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                "initiate" -> itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                "00" -> itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                else -> {
                    itemBinding.tvRemark.visible()
                    itemBinding.tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                }
            }
            itemBinding.root.setOnClickListener {
                // Built at tap time from the item captured for this row, so the receipt shows this
                // row's values.
                val names = arrayListOf<BaseModel>()
                names.add(BaseModel("Mobile No", "" + item.mobile))
                names.add(BaseModel("Customer", "${makeNA(item.option4)}"))
                names.add(BaseModel("Bill No", "${makeNA(item.option1)}"))
                names.add(BaseModel("Due Date", "${makeNA(item.option3)}"))
                names.add(BaseModel("Provider Id",makeNA(item.providerId)))
                names.add(BaseModel("Provider Name", "${makeNA(item.providername)}"))
                names.add(BaseModel("Date Time", "" + item.createdAt))
                val bundle = Bundle().apply {
                    putString("status", item.status)
                    putString("txnTypeLabel", "BBPS")
                    putString("txnType", "bbps")
                    putString("logo", "BANK")
                    putString("txnId", "" + item.txnid)
                    putString("isSound", "NO")
                    putString("amount", item.amount)
                    putString("message", item.description)
                    // The label and value pairs travel as one string, produced by toArrayString,
                    // under the "response" key.
                    putString("response", "${names.toArrayString()}")
                }
                openActivity(TransactionReceipt::class.java, bundle)
            }
        }
        baseAdapter.setViewHolder {
            // attachToRoot is false, so the row takes its layout params from the RecyclerView
            // without being added to it; the RecyclerView attaches the row itself.
            LayoutAepsReportCellBinding.inflate(LayoutInflater.from(it.context),it,false)
        }
        binding.rvList.adapter = baseAdapter
    }
    /**
     * Returns "NA" when the isBlank extension reports the text as blank, and otherwise the text
     * unchanged, so empty receipt fields read NA.
     */
    private fun makeNA(mText: String?): String {
        return if (mText.isBlank()) "NA" else "$mText"
    }
}
