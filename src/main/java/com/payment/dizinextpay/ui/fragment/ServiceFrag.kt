/*
 * Shows a list of services and the sub-services of one chosen top-level service, and turns taps on
 * sub-services into the matching flow. HomeVM supplies the service list and every initiate
 * response; the observers set up in addObservers build the lists or launch activities, and
 * getServices is called last so its result reaches observers already in place. The aeps flow
 * reports back through an EventBus JSONObject event received while the fragment is started, and
 * the micro ATM flow reports back through onActivityResult with request code 5001. Both flows send
 * a merged JSON record to the view model and may open a receipt, and the matm fields carry the
 * bottom-sheet choices and initiate reference through to that result handler.
 */
package com.payment.dizinextpay.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.base.BaseFragment
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetFingMatmBinding
import com.payment.dizinextpay.model.AepsInitiate
import com.payment.dizinextpay.model.ServiceModel
import com.payment.dizinextpay.ui.bbps.BbpsProviderList
import com.payment.dizinextpay.ui.payout.ActivityBenList
import com.payment.dizinextpay.ui.recharge.ActivityEnterNumber
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.extension.getStringVal
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.HomeVM
import welsabex.mobile.sdk.ui.WelsaBexMainActivity
import pritelio.mobile.sdk.ui.XMatmTxn
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ServiceFrag: BaseFragment() {

    /**
     * Index into the top-level service list whose sub-services are shown; it stays 0 when the
     * fragment has no arguments.
     */
    private var selectedMenuPosition = 0

    companion object {
        /**
         * Puts p under "position" in the arguments bundle, which onCreate reads back; fragment
         * arguments are kept by the framework across recreation.
         */
        @JvmStatic
        fun newInstance(p: Int) =
            ServiceFrag().apply {
                arguments = Bundle().apply {
                    putInt("position", p)
                }
            }
    }

    lateinit var binding: ActivityServicesBinding
    private lateinit var viewModel: HomeVM
    /**
     * Starts as "BE" with amount "0"; the bottom-sheet radio buttons change these before
     * btnContinue, and onActivityResult reads them to fill fields the result lacks.
     */
    private var matmTxnType      = "BE"
    private var matmTxnAmount    = "0"
    private lateinit var matmClientRefId: String
    /**
     * Set only when an aeps initiate response arrives; onEvent reads it when the SDK result
     * carries no data object.
     */
    private lateinit var aepsInitiateModel: AepsInitiate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedMenuPosition = it.getInt("position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityServicesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeVM::class.java)
        addObservers()
        setUpClicks()
    }

    /**
     * Every observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
     * added again on the next onViewCreated.
     */
    fun addObservers() {
        vmErrorAndValidation(viewModel)
        viewModel.loading.observe(viewLifecycleOwner) { binding.progressBar.shouldVisible(it) }

        viewModel.servicesRes.observe(viewLifecycleOwner) {
            initServiceList(it as MutableList<ServiceModel>)
        }

        // Opens the payout dialog again, this time with its info shown and the response text
        // passed as m.
        viewModel.newRemitterRes.observe(viewLifecycleOwner) {
            openPayoutDialog(true, it)
        }

        viewModel.remitterRegisterSuccess.observe(viewLifecycleOwner) {
            showToast(it.message, 1)
            // The status value is passed to getBenList, and the list it loads comes back through
            // the benListRes observer below, which opens ActivityBenList.
            viewModel.getBenList(it.status)
        }

        viewModel.benListRes.observe(viewLifecycleOwner) {
            val intent = Intent(requireActivity(), ActivityBenList::class.java)
                .apply { putExtra("mobile", it.mobile) }
            startActivity(intent)
        }

        viewModel.aepsInitiateRes.observe(viewLifecycleOwner) {
            aepsInitiateModel = it
            val intent = Intent(requireActivity(), WelsaBexMainActivity::class.java)
            intent.putExtra("mobile", it.mobileNo)
            intent.putExtra("appId", it.appId)
            intent.putExtra("appSecret", it.appSecret)
            intent.putExtra("clientRefId", it.clientRefId)
            startActivity(intent)
        }

        viewModel.matmInitiateRes.observe(viewLifecycleOwner) {
            // The string template turns a null clientRefId into the text "null" rather than
            // leaving the field unset.
            matmClientRefId = "${it.clientRefId}"
            val intent = Intent(requireActivity(), XMatmTxn::class.java)
            intent.putExtra("merchantCode", it.merchantCode)
            intent.putExtra("mobile", it.mobileNo)
            intent.putExtra("appId", it.appId)
            intent.putExtra("appSecret", it.appSecret)
            intent.putExtra("clientRefId", it.clientRefId)
            intent.putExtra("txnType", matmTxnType)
            intent.putExtra("amount", matmTxnAmount)
            // Request code 5001 is the case that onActivityResult handles for this launch.
            startActivityForResult(intent, 5001)
        }

        viewModel.giblRes.observe(viewLifecycleOwner) { openGiblPage(it) }

        viewModel.getServices()
    }

    /**
     * Slugs are lowercased before matching, so "DTH" and "dth" take the same branch. An unmatched
     * slug such as "Electricity" opens BbpsProviderList with "Electricity", in its original case.
     * A null slug also falls to else, where isBlank stops it with a toast.
     */
    private fun serviceClickHandler(service: ServiceModel) {
        val UNDER_DEV = "Under Development"

        // Any value other than exactly "active" counts as inactive and shows serviceRemark, or
        // UNDER_DEV when the remark is blank.
        if (service.isActive == "active") {
            when (service.serviceSlug?.lowercase()) {
                "payout" -> {
                    openPayoutDialog()
                }
                "mobile" -> openActivity(ActivityEnterNumber::class.java, "MOBILE")
                "dth" -> openActivity(ActivityEnterNumber::class.java, "DTH")
                "dmt" -> showToast("Under Development", 2)
                "gibl" -> viewModel.gibl()
                "aeps" -> {
                    viewModel.aepsInitiate()
                }
                "microatm" -> fingMicroAtmBottomSheet()
                else -> {
                    if(isBlank(service.serviceSlug)) {
                        showToast("Type is not viable", 3)
                    } else {
                        openActivity(BbpsProviderList::class.java, "${service.serviceSlug}")
                    }
                }
            }
        } else {
            val msg = if (!isBlank(service.serviceRemark)) service.serviceRemark else UNDER_DEV
            showToast(msg, 2)
        }
    }

    /**
     * A tap calls this with the defaults (no info, empty text); the newRemitterRes observer passes
     * true and the response.
     */
    private fun openPayoutDialog(isInfoShow: Boolean = false, m: String = "") {
        openPayoutDialogExt(isInfoShow, m, viewModel)
    }

    private fun initServiceList(serviceList: MutableList<ServiceModel>) {
        // currently selected menu position, shared with the holder binding
        val pos = AtomicReference<Int?>(selectedMenuPosition)
        val adapter = BaseAdapter<ServiceModel>()
        adapter.setListOfItems(serviceList)
        adapter.setHolderBinding(ServiceFragServiceRowBinder(pos, this, adapter))
        adapter.setViewHolder(ServiceFragServiceRowHolder)
        binding.rvService.adapter = adapter

        // selectedMenuPosition comes from the "position" argument (0 if absent); when it is not a
        // valid index into serviceList, there are no sub-services to show.
        val subService = serviceList.getOrNull(selectedMenuPosition)?.subService

        // When there are no sub-services, the title and the sub-service list keep whatever they
        // showed before.
        if (subService != null && subService.isNotEmpty()) {
            binding.tvServiceTitle.text = serviceList[selectedMenuPosition].serviceName
            initServiceItemList(subService)
        }
    }



    /**
     * Each cell shows the item's icon and name, and a tap on it goes through serviceClickHandler
     * with that item.
     */
    internal fun initServiceItemList(serviceItemList: List<ServiceModel>) {
        val adapter = BaseAdapter<ServiceModel>()
        adapter.setListOfItems(serviceItemList)
        adapter.setHolderBinding({ item, p, holderBinding ->
            val binding = holderBinding as ItemHomeServicesChildBinding
            binding.imgIcon.loadNetworkImage(item.iconUrl)
            binding.tvServiceMore.text = item.serviceName
            binding.root.setOnClickListener{
                serviceClickHandler(item)
            }
        })
        adapter.setViewHolder(ServiceFragSubServiceCellHolder)
        binding.rvServiceItems.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Registration runs from onStart to onStop, so an SDK result posted while the fragment is
        // stopped is not delivered to onEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets the handler show dialogs and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(responseObj: JSONObject) {
        Print.P("###################### AEPS SDK RESULT ############################")
        Print.P("on message received : $responseObj")
        try {
            val status = getStringVal(responseObj,"status")
            val message = getStringVal(responseObj, "message")
            var hasData: Boolean
            var data = responseObj

            // When a data object is present, its inner "nameValuePairs" object is used instead if
            // it has one, and status and message are copied in so the record stands on its own.
            if (responseObj.has("data")) {
                data = responseObj.getJSONObject("data")
                if (data.has("nameValuePairs"))
                    data = data.getJSONObject("nameValuePairs")

                data.put("status", status)
                data.put("message", message)
                hasData = true

            } else {
                // Without data, the initiate reference and mobile are added to the top-level
                // object. That object is still sent to updateAepsTxn, but no receipt is opened.
                responseObj.put("clientRefId", aepsInitiateModel.clientRefId)
                responseObj.put("mobile", aepsInitiateModel.mobileNo)
                showErrorDialog(message, 3)
                hasData = false
            }

            viewModel.updateAepsTxn(data)
            if (hasData) {
                openAepsReceiptExt(data, status, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collects the transaction type and amount, then starts matmInitiate; the SDK activity is
     * launched later by the matmInitiateRes observer.
     */
    private fun fingMicroAtmBottomSheet() {
        val binding = LayoutBottomSheetFingMatmBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.radioBE.setOnClickListener {
            matmTxnType = "BE"
            binding.secAmount.gone()
        }

        binding.radioCW.setOnClickListener {
            matmTxnType = "CW"
            binding.secAmount.visible()
        }

        binding.btnContinue.setOnClickListener {
            if (matmTxnType == "BE") {
                matmTxnAmount = "0"
            } else {
                matmTxnAmount = binding.etAmount.getString()
                // For "CW" the amount must be present and at least 10. Entering "5" shows a toast
                // and keeps the sheet open, while "500" dismisses it and initiates.
                if (isBlank(matmTxnAmount) || matmTxnAmount.toInt() < 10) {
                    showToast("Please enter amount", 2)
                    return@setOnClickListener
                }
            }
            dialog.dismiss()
            viewModel.matmInitiate(matmTxnType, matmTxnAmount)
        }

        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Print.P("\n\n################################")
        Print.P("Method onActivityResult called")

        when (requestCode) {
            // The fields from the extras are merged into one record for updateMatmTxn, and a
            // receipt opens only when a data string came back and the transaction was not
            // cancelled.
            5001 -> { // micro ATM transaction result
                var txnObj = JSONObject()
                var isDetails = false
                // Empty strings are used if the result comes back with no Intent or without status,
                // message or data extras, for example when the SDK activity is closed without
                // setting a result.
                val status = data?.getStringExtra("status") ?: ""
                val message = data?.getStringExtra("message") ?: ""
                val dataStr = data?.getStringExtra("data") ?: ""

                // With no data string, txnObj stays an empty object and receives only the fields
                // added below.
                if (dataStr.isNotEmpty()) {
                    txnObj = JSONObject(dataStr)
                    isDetails = true
                } else {
                    showErrorDialog(message, 3)
                }

                txnObj.put("status", status)
                txnObj.put("message", message)
                // Example: with an empty data string after a "CW" of "500", the record becomes
                // status, message, txnAmount "500", transType "CW" and clientRefId. Values the SDK
                // did return are never overwritten.
                if(!txnObj.has("txnAmount")) txnObj.put("txnAmount", matmTxnAmount)
                if(!txnObj.has("transType")) txnObj.put("transType", matmTxnType)
                // matmClientRefId is set only by the matmInitiateRes observer; reaching this line
                // without it having run leaves the reference out of the record.
                if(!txnObj.has("clientRefId") && ::matmClientRefId.isInitialized) txnObj.put("clientRefId", matmClientRefId)

                viewModel.updateMatmTxn(txnObj)
                // Status "002", or the message "Back Pressed." in any letter case, is treated as a
                // cancel. When the data string was also empty, this dialog follows the error
                // dialog already shown above.
                if (status == "002" || message.equals("Back Pressed.", true)) {
                    val msg = "Seems you have cancelled the transaction, pls try again"
                    showErrorDialog(msg, 3)
                } else if (isDetails) {
                    this@ServiceFrag.openMatmReceiptExt(txnObj, status)
                }
            }
        }
        Print.P("################################\n\n")
    }

    fun setUpClicks() {

    }
}
