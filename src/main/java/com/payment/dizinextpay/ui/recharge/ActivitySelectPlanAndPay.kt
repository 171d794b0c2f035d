/*
 * Runs a mobile or DTH recharge from start to finish. The recharge type and number come from the
 * intent, and RechargeVM loads the operators, plus the circles and plan categories for MOBILE.
 * Plans are fetched once the needed selections are made, and the recharge is sent after a PIN
 * prompt. The selected ids live in string fields, where empty means not chosen, and the
 * isPlanLoading flag decides whether the view model's shared loading and error streams go to the
 * inline plan area or to the global loader and dialog. A recharge response becomes a receipt
 * bundle, opens TransactionReceipt and finishes this screen.
 */
package com.payment.dizinextpay.ui.recharge

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivitySelectPlanBinding
import com.payment.dizinextpay.databinding.LayoutEnterPinBottomSheetBinding
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.CircleModel
import com.payment.dizinextpay.model.OperatorModel
import com.payment.dizinextpay.model.RechargePlanModel
import com.payment.dizinextpay.model.RechargePlanTypeModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT4
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.rupee
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.RechargeVM
import org.json.JSONObject
import java.util.Date
import kotlin.LazyThreadSafetyMode

class ActivitySelectPlanAndPay : BaseActivity() {

    /**
     * With LazyThreadSafetyMode.NONE the lazy initializer is not synchronized, so the binding must
     * only be touched from a single thread.
     */
    private val binding: ActivitySelectPlanBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectPlanBinding.inflate(layoutInflater)
    }

    /**
     * An empty string means "not selected yet", and isBlank guards check this before fetching
     * plans or paying.
     */
    var operatorId = ""
    var circleId = ""
    var rechargeType = ""
    var rechargeTypeId = ""
    var number = ""
    var operatorLogo=""
    private var operatorName=""

    lateinit var viewModel: RechargeVM
    /**
     * This is true while a plan request is in flight, and the observers use it to route the shared
     * loading and error LiveData.
     */
    private var isPlanLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The location is requested up front because enterPinDialog refuses to open the PIN sheet
        // without lat and long.
        getLocationCoordinates()
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[RechargeVM::class.java]
        // Prefixing with "" yields a non-null String, and a missing extra becomes the literal text
        // "null".
        rechargeType = "" + intent.getStringExtra("R_TYPE")
        number = "" + intent.getStringExtra("NUMBER")
        binding.tvTitle.text = getRechargeTitle()
        binding.tvNumber.text = number
        // The operatorRes observer turns this result into the operator bottom sheet.
        viewModel.getOperator(rechargeType)
        // Only MOBILE uses circles and plan categories, and any other type is handled as DTH. In
        // that case callPlanApi returns at once here, because operatorId is still empty.
        if (rechargeType == "MOBILE") {
            viewModel.getCat()
            binding.tvSelectCircle.visible()
            binding.rvPlanCategory.visible()
        } else {
            binding.tvSelectCircle.gone()
            binding.rvPlanCategory.gone()
            callPlanApi()
        }
    }

    /**
     * Any value other than "MOBILE", including "null", gets the DTH title.
     */
    private fun getRechargeTitle(): String {
        return if (rechargeType == "MOBILE") {
            "Mobile Recharge"
        } else {
            "DTH Recharge"
        }
    }

    override fun addObservers() {
        super.addObservers()
        with(viewModel) {
            errorMessage.observe(this@ActivitySelectPlanAndPay) {
                // While plans load, the error appears as text in the plan area instead of a
                // dialog.
                if (isPlanLoading) {
                    binding.rvNoData.visible()
                    binding.rvNoData.text = it.message
                } else {
                    showErrorDialog(it.message, 3, true)
                }
            }
            loading.observe(this@ActivitySelectPlanAndPay) {
                // While plans load, the plan list and its own loader are swapped instead of
                // showing the global loader.
                if (isPlanLoading) {
                    binding.rvPlan.shouldVisible(!it)
                    binding.rvPlanLoader.shouldVisible(it)
                } else {
                    if (it) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }

            planTypeListRes.observe(this@ActivitySelectPlanAndPay) {
                // Tapping a category stores its id and then reloads plans only if an operator, and
                // for MOBILE a circle, is already selected; otherwise a toast asks for the missing
                // choice.
                initCategoryExt(it as MutableList<RechargePlanTypeModel>, binding.rvPlanCategory) { item ->
                    rechargeTypeId = "" + item.rechargeTypeId
                    when {
                        isBlank(operatorId) -> {
                            showToast("please select operator")
                        }

                        rechargeType == "MOBILE" && isBlank(circleId) -> {
                            showToast("please select circle")
                        }

                        else -> {
                            callPlanApi()
                        }
                    }
                }
                // The first category is preselected, so the first plan fetch after choosing an
                // operator uses it. An empty list keeps the previous rechargeTypeId.
                if (it.isNotEmpty()) {
                    rechargeTypeId = "" + it[0].rechargeTypeId
                }
            }
            planListRes.observe(this@ActivitySelectPlanAndPay) {
                binding.rvNoData.gone()
                // Clearing the flag sends later loading and error events to the global loader and
                // dialog again.
                isPlanLoading = false
                // Tapping a plan only fills the amount field, and the user can still edit it
                // before paying.
                initPlanListExt(it as MutableList<RechargePlanModel>, binding.rvPlan) { plan ->
                    binding.etAmount.setText("" + plan.amount)
                }
            }

            operatorRes.observe(this@ActivitySelectPlanAndPay) {
                // The logo saved here is reused by the PIN sheet and the receipt. Every pick
                // refetches plans, which callPlanApi skips if a MOBILE circle is still missing.
                this@ActivitySelectPlanAndPay.operatorBottomSheetExt(it as MutableList<OperatorModel>) { operator ->
                    operatorId = "" + operator.operatorId
                    operatorName = "" + operator.name
                    operatorLogo = "" + operator.logo
                    binding.tvSelectOperator.text = operatorName
                    callPlanApi()
                }
            }
            circleRes.observe(this@ActivitySelectPlanAndPay) {
                // A circle pick also refetches plans, which takes effect only once an operator
                // exists.
                this@ActivitySelectPlanAndPay.circleBottomSheetExt(it as MutableList<CircleModel>) { circle ->
                    circleId = "" + circle.id
                    binding.tvSelectCircle.text = circle.name
                    callPlanApi()
                }
            }
            rechargeTxnRes.observe(this@ActivitySelectPlanAndPay){
                val responseList= arrayListOf<BaseModel>()
                // A blank apitxnid is shown as "NA" in the receipt rows.
                val rrmText=if (isBlank(it.apitxnid)) "NA" else ""+it.apitxnid
                responseList.add(BaseModel("RRN", rrmText))
                val mobileNumber=number
                responseList.add(BaseModel("Mobile No", mobileNumber))
                val operatorNameTxt=operatorName
                responseList.add(BaseModel("Operator", operatorNameTxt))
                val rechargeType=getRechargeTitle()
                responseList.add(BaseModel("Recharge Type", rechargeType))
                // The timestamp is the device time when the response is observed.
                val dateTime= SHOWING_DATE_FORMAT4.format(Date())
                responseList.add(BaseModel("Date Time", dateTime))

                // These keys form the payload that TransactionReceipt receives. The amount is read
                // from the field again, so it matches what was submitted unless it was edited
                // afterwards.
                val bundle= Bundle()
                bundle.putString("status",it.status)
                bundle.putString("txnTypeLabel",getRechargeTitle())
                bundle.putString("txnType","recharge")
                bundle.putString("logo",operatorLogo)
                bundle.putString("txnId",""+it.txnid)
                bundle.putString("amount",binding.etAmount.getString())
                bundle.putString("message",it.description)
                bundle.putString("response",responseList.toArrayString())
                openActivity(TransactionReceipt::class.java,bundle)
                // Finishing means back from the receipt does not return to this form.
                finish()
            }

        }
    }

    override fun setUpClicks() {
        binding.cardBack.setOnClickListener { closeActivity() }
        binding.tvSelectCircle.setOnClickListener { viewModel.getCircle() }
        binding.tvSelectOperator.setOnClickListener { viewModel.getOperator(rechargeType) }
        // Checks run in order: operator, then circle for MOBILE, then amount. The amount is only
        // checked for blankness.
        binding.btnPay.setOnClickListener {
            when {
                isBlank(operatorId) -> {
                    showToast("Please select operator", 2)
                }
                rechargeType == "MOBILE" && isBlank(circleId) -> {
                    showToast("Please select circle", 2)
                }
                else -> {
                    if (isBlank(binding.etAmount.getString())) {
                        showToast("Please enter amount", 2)
                    } else {
                        enterPinDialog()
                    }
                }
            }
        }
    }

    /**
     * Guards make this safe to call from any selection callback. It does nothing until the
     * required ids are set.
     */
    fun callPlanApi() {
        if (isBlank(operatorId)) return
        if (rechargeType == "MOBILE" && isBlank(circleId)) return
        binding.rvNoData.gone()
        // The flag is set before the request so the loading events it triggers go to the plan
        // area.
        isPlanLoading = true
        viewModel.getPlan(operatorId, rechargeType, circleId, rechargeTypeId)
    }

    private fun enterPinDialog() {
        // The flag is reset so loading and errors from the recharge call use the global loader and
        // dialog.
        isPlanLoading = false
        // Without coordinates the location is requested again and the sheet is not shown, so the
        // user must tap pay once more.
        if (isBlank(appLocationLat) || isBlank(appLocationLong)) {
            getLocationCoordinates(true)
            return
        }
        val binding = LayoutEnterPinBottomSheetBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        // Not cancelable, so only btnCancel or a successful PIN submit closes the sheet.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(binding.root)
        binding.imgLogoProvider.loadNetworkImage(operatorLogo)
        binding.tvAmount.text = rupee(this.binding.etAmount.text.toString())
        binding.tvTitle.text = getRechargeTitle()
        binding.tvNumber.text = number

        binding.btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        binding.sendNow.setSafeOnClickListener {
            val pin = binding.etPin.getString()
            // The PIN is only checked for blankness before the sheet is dismissed and the request
            // is sent.
            if (isBlank(pin)) {
                showToast("Please enter pin", 2)
            } else {
                bottomSheetDialog.dismiss()
                // circleId is sent even for DTH, where it stays empty. The amount is whatever text
                // the field holds at submit time.
                viewModel.recharge(JSONObject().apply {
                    put("operatorId", operatorId)
                    put("circleId", circleId)
                    put("number", number)
                    put("amount", this@ActivitySelectPlanAndPay.binding.etAmount.getString())
                    put("pin", pin)
                    put("lat", appLocationLat)
                    put("long", appLocationLong)
                })
            }
        }
        bottomSheetDialog.show()
    }
}
