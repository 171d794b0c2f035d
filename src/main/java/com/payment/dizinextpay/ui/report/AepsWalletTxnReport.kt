/*
 * Shows a pull-to-refresh list of AEPS wallet transactions loaded through ReportVM, and opens a
 * receipt screen when a row is tapped. The base activity's hooks set it up: onInit creates the
 * view model, addObservers subscribes to aepsWalletListRes and starts the first fetch with the
 * "type" extra, and setUpClicks handles going back. Because viewModel is lateinit, onInit has to
 * run before addObservers. Each result replaces the RecyclerView adapter with a new BaseAdapter,
 * whose holder binding fills one cell per transaction and builds that row's receipt extras.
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
import com.payment.dizinextpay.model.AEPSWalletTxnModel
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

class AepsWalletTxnReport : BaseActivity() {
    /**
     * Created on first use in onCreate; the NONE mode skips locking, so the binding should only be
     * used from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCommonReportBinding.inflate(layoutInflater) }
    private lateinit var viewModel: ReportVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ReportVM::class.java]
    }

    override fun addObservers() {
        viewModelDefault(viewModel)
        viewModel.aepsWalletListRes.observe(this) {
            // Stops the refresh spinner whenever a result arrives.
            binding.swipeRefresh.isRefreshing = false
            // A null or empty result removes the adapter, so old rows don't stay visible under the
            // no-data message.
            if (it.isNullOrEmpty()) {
                binding.tvNoData.visible()
                binding.rvList.adapter = null
                return@observe
            }
            binding.tvNoData.gone()
            initAepsReportList(it as MutableList<AEPSWalletTxnModel>)
        }
        // Concatenating with a null String gives the text "null", so a missing extra is passed on
        // as "null" and does not throw.
        val type = "" + intent.getStringExtra("type")
        val label = "" + intent.getStringExtra("label")
        // A refresh fetches again with the same type, and its result comes back through the
        // observer above.
        binding.swipeRefresh.setOnRefreshListener { viewModel.getTransaction(type) }
        binding.tvTitle.text = label
        // Runs after the observer is registered, so the first result goes through the same handler
        // as later refreshes.
        viewModel.getTransaction(type)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            closeActivity()
        }
    }

    /**
     * Each call builds a new adapter for the whole list, so the rows are never updated one by one.
     */
    private fun initAepsReportList(list: MutableList<AEPSWalletTxnModel>) {
        with(binding.rvList) {
            adapter = BaseAdapter<AEPSWalletTxnModel>().apply {
                setListOfItems(list)
                setHolderBinding { data, index, binding ->
                    with(binding as LayoutAepsReportCellBinding) {
                        tvMobile.text = data.mobile
                        tvTxnId.text = data.txnid
                        // When aepstype is blank, the server remark is used as the type text;
                        // otherwise getTypeLabel maps the code.
                        val type =
                            if (isBlank(data.aepstype)) data.remark else getTypeLabel(
                                data.aepstype
                            )
                        tvTxnType.text = type
                        // Uses payid, else refno, else option3, which is taken even if it is blank
                        // as well.
                        val payId =
                            if (!isBlank(data.payid)) data.payid else if (!isBlank(data.refno)) data.refno else data.option3
                        tvRRN.text = payId
                        var remark =
                            "Charge - ₹${data.charge}, Profit - ₹${data.profit}"
                        // The description is added on a new line only when it is not blank and is
                        // not exactly 10 characters long; for example, a 10-character description
                        // is left out.
                        if (!isBlank(data.description) && data.description?.length != 10) remark += "\n${data.description}"
                        tvRemark.visible()
                        tvRemark.text = remark

                        // Only the BE and MS codes show a balance; every other code, including
                        // null, shows the amount.
                        if (data.aepstype == "BE" || data.aepstype == "MS") {
                            tvBalanceLbl.text = "Balance"
                            tvBalance.text =
                                if (!isBlank(data.balance)) formatCurrency("${data.balance}") else "NA"
                        } else {
                            tvBalanceLbl.text = "Amount"
                            tvBalance.text =
                                if (!isBlank(data.amount)) formatCurrency("${data.amount}") else "NA"
                        }
                        tvStatus.text = data.status
                        val dateTime =
                            if (isBlank(data.createdAt)) data.updatedAt else data.createdAt
                        tvDateTime.text = dateTime
                        // Matching ignores case, so "SUCCESS" and "Success" both turn green, and
                        // so does the code "00". A null or unknown status gets the red background.
                        when (data.status?.lowercase()) {
                            "success" -> tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                            "pending" -> tvStatus.setBackgroundResource(R.drawable.bg_orange_radius_semi_border)
                            "00" -> tvStatus.setBackgroundResource(R.drawable.bg_green_radius_semi_border)
                            "initiate" -> tvStatus.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_r_3)
                            else -> tvStatus.setBackgroundResource(R.drawable.bg_red_radius_semi_border)
                        }

                        // A tap collects the label/value rows and extras for TransactionReceipt,
                        // using the same payId, type and dateTime shown in the cell.
                        root.setOnClickListener {
                            val baseModels = ArrayList<BaseModel>()
                            baseModels.add(BaseModel("Pay Id", "$payId"))
                            baseModels.add(BaseModel("Aadhaar", if (isBlank(data.aadhar)) "NA" else "${data.aadhar}"))
                            baseModels.add(BaseModel("Mobile No", "${data.mobile}"))
                            baseModels.add(BaseModel("Date Time", "$dateTime"))
                            val bundle = Bundle().apply {
                                putString("status", data.status)
                                putString("txnTypeLabel", type)
                                putString("txnType", "aepsWallet")
                                putString("logo", "BANK")
                                putString("txnId", "${data.txnid}")
                                putString("isSound", "NO")
                                // BAL and BE send the balance as the receipt amount. Other codes
                                // add a Balance row, and they pass the amount only if it parses to
                                // a number above zero; for example, "0" or "abc" becomes an empty
                                // string.
                                if (data.aepstype == "BAL" || data.aepstype == "BE") {
                                    putString("amount", data.balance)
                                } else {
                                    baseModels.add(BaseModel("Balance", "₹${data.balance}"))
                                    if ((data.amount?.toDoubleOrNull() ?: 0.0) > 0) putString(
                                        "amount",
                                        data.amount
                                    ) else putString("amount", "")
                                }
                                putString("message", data.description)
                                // The detail rows are sent as one string made by toArrayString,
                                // not as a parcelable list.
                                putString("response", baseModels.toArrayString())
                            }
                            openActivity(
                                TransactionReceipt::class.java,
                                bundle
                            )
                        }
                    }
                }
                // The cell is inflated with the parent for layout params, and attachToRoot is
                // false so the RecyclerView can attach it itself.
                setViewHolder {
                    LayoutAepsReportCellBinding.inflate(
                        LayoutInflater.from(it.context),
                        it,
                        false
                    )
                }
            }
        }
    }
}
