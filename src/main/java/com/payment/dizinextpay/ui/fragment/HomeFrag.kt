/*
 * Drives the home screen: it shows wallet balances and three lists (services, affiliate
 * departments, quick links) loaded through HomeVM, and opens the flow behind each tile.
 * onViewCreated creates the view model, copies profile values into BaseSharePref and wires the
 * clicks; addObservers registers every LiveData observer and then starts the list loads. The
 * shared isHomeApiLoading flag decides whether the view model's loading signal shows the blocking
 * loader or is left to the per-list shimmers. AEPS results arrive as JSONObject events on EventBus
 * while the fragment is registered between onStart and onStop. Micro-ATM results come back through
 * onActivityResult with request code 5001.
 */
package com.payment.dizinextpay.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.birjuvachhani.locus.observeOnce
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.base.BaseFragment
import com.payment.dizinextpay.databinding.FragmentHomeBinding
import com.payment.dizinextpay.databinding.ItemHomeServicesBinding
import com.payment.dizinextpay.databinding.ItemHomeServicesChildBinding
import com.payment.dizinextpay.databinding.LayoutBottomAddBankBinding
import com.payment.dizinextpay.databinding.LayoutBottomCommissionSettleBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetFingMatmBinding
import com.payment.dizinextpay.model.AFDepartment
import com.payment.dizinextpay.model.AepsInitiate
import com.payment.dizinextpay.model.CategoryListItem
import com.payment.dizinextpay.model.ExtraService
import com.payment.dizinextpay.model.FundBankModel
import com.payment.dizinextpay.model.ServiceModel
import com.payment.dizinextpay.model.TransferMode
import com.payment.dizinextpay.model.UserBank
import com.payment.dizinextpay.ui.ContactUs
import com.payment.dizinextpay.ui.MainActivity
import com.payment.dizinextpay.ui.affliate.AffiliateProduct
import com.payment.dizinextpay.ui.bbps.BbpsProviderList
import com.payment.dizinextpay.ui.payout.ActivityBenList
import com.payment.dizinextpay.ui.quicklink.QuickLinkAll
import com.payment.dizinextpay.ui.recharge.ActivityEnterNumber
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.extension.getStringVal
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setImgDrawable
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.util.extension.shouldVisible
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.util.extension.tryCatchBlock
import welsabex.mobile.sdk.ui.WelsaBexMainActivity
import welsabex.mobile.sdk.util.extensions.aepsSdkCustomTab
import pritelio.mobile.sdk.ui.XMatmTxn
import java.io.UnsupportedEncodingException
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import payment.app.common.sharepref.BaseSharePref
import payment.app.moneytransfer.MoneyTransferActivity
import com.payment.dizinextpay.viewmodels.HomeVM

class HomeFrag : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: HomeVM
    /**
     * Set only by the micro-ATM bottom sheet. It is sent to matmInitiate, passed to XMatmTxn as
     * txnType, and written into the result JSON as transType when the result lacks that key.
     */
    private var matmTxnType: String = "BE"               //BE or CW
    /**
     * Held as text. It is forced to "0" for "BE" and read from the amount field for "CW". It is
     * reused as the txnAmount fallback in onActivityResult.
     */
    private var matmTxnAmount: String = "0"
    /**
     * Assigned when aepsInitiateRes emits. onAepsSDkResponse reads its clientRefId and mobileNo
     * when an event has no data object.
     */
    private lateinit var aepsInitiateModel: AepsInitiate
    /**
     * Client reference of the last micro-ATM launch, so onActivityResult can add it when the
     * result has none. isInitialized is checked there because this instance may not have launched
     * one.
     */
    private lateinit var matmClientRefId: String
    /**
     * True while the home lists load behind shimmers, and viewModel.loading changes are ignored
     * while it is true. Actions that want the blocking loader (AEPS, micro-ATM, payout) set it
     * false before calling the view model.
     */
    private var isHomeApiLoading: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance() = HomeFrag()
    }

    override fun onResume() {
        super.onResume()
        // Balances are fetched on every resume, including each return from an activity this
        // fragment started.
        viewModel.getBalance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before addObservers and the listeners below, which all use viewModel. onResume
        // also relies on it, and onResume runs after onViewCreated.
        viewModel = ViewModelProvider(this)[HomeVM::class.java]
        binding.tvSAddress.text = AppPref.getValue("address")
        binding.tvSName.text = AppPref.getValue("user_name")
        // BaseSharePref is a store separate from AppPref. These copies refresh the user id and
        // mobile there each time the view is built.
        BaseSharePref.setValue(requireContext(), "user_id", AppPref.getValue("user_id"))
        BaseSharePref.setValue(
            requireContext(),
            "user_contact",
            AppPref.getValue("user_mobile")
        )
        // Observers go in before the clicks are wired, and addObservers ends by starting the first
        // list load.
        addObservers()
        binding.tvTxnReportBtn.setOnClickListener {
            showReportListBottomSheetExt()
        }
        binding.secCommission.setOnClickListener {
            commissionWalletSettlementDialog()
        }
        binding.secMoveFund.setOnClickListener {
            openPayoutDialog()
        }

        binding.secAddFund.setOnClickListener {
            // Only asks for the bank list. The dialog opens once fundBankRes emits, through
            // loadFundRequestDialog.
            viewModel.getFundBankList()
        }

        binding.imgSupport.setOnClickListener {
            openActivity(ContactUs::class.java)
        }
    }

    /**
     * Type "1" toggles services, "3" quick links, and any other value the affiliate departments.
     * Every call sets isHomeApiLoading to isShow, so the first list to finish turns the flag false
     * even while the other two still shimmer. Any hide call also stops the swipe-refresh spinner.
     */
    private fun showShimmerLoader(isShow: Boolean, type: String) {
        if (!isShow)
            binding.secSwipe.isRefreshing = false
        isHomeApiLoading = isShow
        if (type == "1") {  //menu service  
            binding.secShimmer.shouldVisible(isShow)
            binding.secShimmer.showShimmer(isShow)
            // The list is hidden while its shimmer shows, and the shimmer is hidden while the list
            // shows.
            binding.rvService.shouldVisible(!isShow)
        } else if (type == "3") { // extra service  -- quick link 
            binding.secShimmerExtraService.shouldVisible(isShow)
            binding.secShimmerExtraService.showShimmer(isShow)
            binding.secServiceLink.rvItems.shouldVisible(!isShow)
        } else {             //dep list  
            binding.secShimmerBooking.shouldVisible(isShow)
            binding.secShimmerBooking.showShimmer(isShow)
            binding.rvAfService.shouldVisible(!isShow)
        }
    }

    private fun addObservers() {
        vmErrorAndValidation(viewModel)
        // The flag is read at each emission, not when the observer is added. Home list loads
        // therefore never open the blocking loader.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (!isHomeApiLoading) {
                if (it) showLoading() else hideLoading()
            }
        }

        // Pull-to-refresh reloads the balance and all three lists. The spinner stops when the
        // first list result arrives.
        binding.secSwipe.setOnRefreshListener {
            viewModel.getBalance()
            callServiceAndAffiliate()
        }

        // Each list observer hides its own shimmer before rebinding that list with a fresh
        // adapter.
        viewModel.servicesRes.observe(viewLifecycleOwner) {
            showShimmerLoader(false, "1")
            initServiceList(it as MutableList<ServiceModel>)
        }

        viewModel.departmentRes.observe(viewLifecycleOwner) {
            showShimmerLoader(false, "2")
            initAffiliateDepList(it as MutableList<AFDepartment>)
        }

        viewModel.extraServiceRes.observe(viewLifecycleOwner) {
            showShimmerLoader(false, "3")
            initExtraServiceList(it as MutableList<ExtraService>)
        }

        // Keeps the AEPS session for later use, then opens WelsaBexMainActivity with its
        // credentials. A result posted as a JSONObject on EventBus is handled by
        // onAepsSDkResponse.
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
            // The concatenation always yields a non-null String. A null clientRefId becomes the
            // text "null".
            matmClientRefId = "" + it.clientRefId
            val intent = Intent(requireActivity(), XMatmTxn::class.java)
            intent.putExtra("merchantCode", it.merchantCode)
            intent.putExtra("mobile", it.mobileNo)
            intent.putExtra("appId", it.appId)
            intent.putExtra("appSecret", it.appSecret)
            intent.putExtra("clientRefId", it.clientRefId)
            intent.putExtra("txnType", matmTxnType)
            intent.putExtra("amount", matmTxnAmount)
            // Request code 5001 ties this launch to the branch in onActivityResult. txnType and
            // amount are the values the bottom sheet set before matmInitiate.
            startActivityForResult(intent, 5001)
        }

        viewModel.walletBalRes.observe(viewLifecycleOwner) {
            // mainBal is handed to HomeFragWalletTotal and read back after tryCatchBlock returns.
            // It starts at 0.0, which is what shows if it is left unchanged.
            val mainBal = AtomicReference<Double?>(0.0)
            tryCatchBlock(HomeFragWalletTotal(mainBal, it))
            binding.tvTotalBal.text = "₹ ${mainBal.get()}"
            binding.tvReward.text = "${it.rewardWallet}"
            binding.tvCommissionWallet.text = "${it.commissionWallet}"
            binding.tvAepsWallet.text = "₹ ${it.aepsBalance}"
            binding.tvMainWallet.text = "₹ ${it.mainWallet}"
        }

        viewModel.newRemitterRes.observe(viewLifecycleOwner) {
            // A new remitter reopens the payout dialog in info mode, with the emitted text passed
            // as m.
            openPayoutDialog(true, it)
        }

        viewModel.remitterRegisterSuccess.observe(viewLifecycleOwner) {
            showToast(it.message, 1)
            // The registration status value is passed as the argument to getBenList. The resulting
            // benListRes then opens ActivityBenList for that mobile.
            viewModel.getBenList(it.status)
        }

        viewModel.benListRes.observe(viewLifecycleOwner) {
            startActivity(
                Intent(requireActivity(), ActivityBenList::class.java)
                    .putExtra("mobile", it.mobile)
            )
        }

        viewModel.fundBankRes.observe(viewLifecycleOwner) {
            loadFundRequestDialog(it)
        }

        viewModel.fundRequestRes.observe(viewLifecycleOwner) {
            // Fund request and commission settlement replies both go through showErrorDialog with
            // type 2.
            showErrorDialog(it, 2)
        }

        viewModel.commissionSettlementRes.observe(viewLifecycleOwner) {
            showErrorDialog(it, 2)
        }

        viewModel.addUserBankRes.observe(viewLifecycleOwner) {
            // Completes the loop started by imgAddBank: the settlement dialog closed to add a
            // bank, and a fresh one opens now that the bank is added.
            showToast(it, 1)
            commissionWalletSettlementDialog()
        }

        viewModel.giblRes.observe(viewLifecycleOwner) {
            Print.P("Gibl Res ===> ${it.data.url}")
            // Only UnsupportedEncodingException is caught here, so any other exception from
            // openGiblPage propagates.
            try {
                openGiblPage(it)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }

        // Called last so every list observer is registered before the first requests go out.
        callServiceAndAffiliate()
    }

    private fun callServiceAndAffiliate() {
        // Set before the shimmers show, so loading emissions from these three requests do not open
        // the blocking loader.
        isHomeApiLoading = true
        showShimmerLoader(true, "1")
        viewModel.getServices()
        showShimmerLoader(true, "2")
        viewModel.getDepartment()
        showShimmerLoader(true, "3")
        viewModel.getExtraService()
    }

    /**
     * One row per service group, each holding its own nested RecyclerView of sub-services. The
     * more link is reset to gone on every bind so a reused row does not keep it. It shows only for
     * more than five sub-services: 6 shows it, 5 does not.
     */
    private fun initServiceList(serviceList: MutableList<ServiceModel>) {
        val adapterServices: BaseAdapter<ServiceModel> = BaseAdapter()
        adapterServices.setListOfItems(serviceList)
        adapterServices.setHolderBinding { item, position, viewBinding ->
            viewBinding as ItemHomeServicesBinding
            viewBinding.tvServiceHeader.text = item.serviceName

            viewBinding.tvServiceMore.gone()
            if (item.subService.isNullOrEmpty()) {
                // An empty group still gets an empty adapter, so the nested list is cleared
                // instead of keeping a previous row's tiles.
                initServiceItemList(mutableListOf(), viewBinding.rvItems)
            } else {
                if (item.subService.size > 5)
                    viewBinding.tvServiceMore.visible()
                initServiceItemList(item.subService, viewBinding.rvItems)
            }

            // Switches MainActivity to the service tab at this group's position. The safe cast
            // does nothing if the host is another activity.
            viewBinding.tvServiceMore.setOnClickListener {
                (requireActivity() as? MainActivity)?.selectFragment(R.id.service, position)
            }
        }
        adapterServices.setViewHolder(HomeFragServiceRowHolder)

        binding.rvService.adapter = adapterServices
    }

    private fun initServiceItemList(serviceItemList: List<ServiceModel>, rv: RecyclerView) {
        val adapterServices: BaseAdapter<ServiceModel> = BaseAdapter()
        adapterServices.setListOfItems(serviceItemList)
        adapterServices.setHolderBinding { item, position, viewBinding ->
            viewBinding as ItemHomeServicesChildBinding
            viewBinding.imgIcon.loadNetworkImage(item.iconUrl)
            viewBinding.tvServiceMore.text = item.serviceName
            viewBinding.root.setOnClickListener {
                // Every sub-service tile is routed through serviceClickHandler, which decides the
                // flow from its slug.
                serviceClickHandler(item)
            }
        }
        adapterServices.setViewHolder(HomeFragSubServiceCellHolder)
        rv.adapter = adapterServices
    }

    /**
     * Same row layout as services, but the more link's visibility is never set here, so it keeps
     * the layout's own state. Category tiles come from initDepartmentItemList.
     */
    private fun initAffiliateDepList(serviceList: MutableList<AFDepartment>) {
        val adapterServices: BaseAdapter<AFDepartment> = BaseAdapter()
        adapterServices.setListOfItems(serviceList)
        adapterServices.setHolderBinding { item, position, viewBinding ->
            viewBinding as ItemHomeServicesBinding
            viewBinding.tvServiceHeader.text = item.label

            if (item.categoryList.isNullOrEmpty().not()) {
                initDepartmentItemList(item.categoryList, viewBinding.rvItems)
            } else {
                initDepartmentItemList(mutableListOf(), viewBinding.rvItems)
            }

            viewBinding.tvServiceMore.setOnClickListener {
                (requireActivity() as? MainActivity)?.selectFragment(R.id.affiliate, position, true)
            }
        }
        adapterServices.setViewHolder(HomeFragAffiliateDepartmentRowHolder)

        binding.rvAfService.adapter = adapterServices
    }

    private fun initExtraServiceList(serviceList: MutableList<ExtraService>) {
        // An empty list hides the whole quick-link section. More than five items shows the more
        // link, which opens QuickLinkAll.
        if (serviceList.isNullOrEmpty()) {
            binding.secQuickLink.gone()
        } else {
            binding.secQuickLink.visible()
            binding.secServiceLink.tvServiceHeader.text = "Quick Links"

            val rv = binding.secServiceLink.rvItems

            binding.secServiceLink.tvServiceMore.shouldVisible(serviceList.size > 5)
            binding.secServiceLink.tvServiceMore.setOnClickListener {
                startActivity(Intent(requireActivity(), QuickLinkAll::class.java))
            }

            val adapterServices: BaseAdapter<ExtraService> = BaseAdapter()
            adapterServices.setListOfItems(serviceList)
            adapterServices.setHolderBinding { item, position, viewBinding ->
                viewBinding as ItemHomeServicesChildBinding
                // A blank image name falls back to the bundled browser icon. Otherwise the name is
                // joined to viewModel.extraServiceLink with a slash, so base B and image "a.png"
                // give "B/a.png".
                if (isBlank(item.image))
                    viewBinding.imgIcon.setImgDrawable(R.drawable.ic_browser)
                else
                    viewBinding.imgIcon.loadNetworkImage(
                        "${viewModel.extraServiceLink}/${item.image}".apply {
                            Print.P("url : $this")
                        }
                    )

                viewBinding.tvServiceMore.text = item.title
                viewBinding.root.setOnClickListener {
                    // A tile with a blank redirectUrl does nothing when tapped. Others open
                    // through aepsSdkCustomTab.
                    if (!isBlank(item.redirectUrl)) {
                        aepsSdkCustomTab("${item.redirectUrl}", requireActivity())
                    }
                }
            }
            adapterServices.setViewHolder(HomeFragQuickLinkCellHolder)
            rv.adapter = adapterServices
        }
    }

    private fun initDepartmentItemList(serviceItemList: List<CategoryListItem>, rv: RecyclerView) {
        val adapterServices: BaseAdapter<CategoryListItem> = BaseAdapter()
        adapterServices.setListOfItems(serviceItemList)
        adapterServices.setHolderBinding { item, position, viewBinding ->
            viewBinding as ItemHomeServicesChildBinding
            // Icons load from a fixed image host with item.img appended.
            viewBinding.imgIcon.loadNetworkImage("https://images.incomeowl.in/incomeowl/" + item.img)
            viewBinding.tvServiceMore.text = item.label
            viewBinding.root.setOnClickListener {
                // Only the exact label "Insurance" is blocked with a toast. Every other category
                // opens AffiliateProduct with its label and id passed as strings.
                if (item.label == "Insurance")
                    showToast("Under Development", 2)
                else
                    startActivity(
                        Intent(requireActivity(), AffiliateProduct::class.java)
                            .putExtra("title", "${item.label}")
                            .putExtra("depId", "${item.id}")
                    )
            }
        }
        adapterServices.setViewHolder(HomeFragDepartmentCategoryCellHolder)
        rv.adapter = adapterServices
    }

    /**
     * Only the micro-ATM launch with request code 5001 is handled. Other codes only reach the
     * super call and the log lines.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Print.P("\n\n################################")
        Print.P("Method onActivityResult called")
        if (requestCode == 5001) {
            // Missing status, message or data extras are read as empty strings, so the update
            // call is still reached.
            val status = data?.getStringExtra("status") ?: ""
            val message = data?.getStringExtra("message") ?: ""
            val strData = data?.getStringExtra("data") ?: ""
            // The data JSON becomes the base record. status and message always overwrite keys of
            // the same name, while txnAmount, transType and clientRefId come from this fragment
            // only when missing. For example, data {"txnAmount":"500"} with matmTxnAmount "0"
            // keeps 500.
            var jsonObj = JSONObject()
            var hasData = false
            if (strData.isNotEmpty()) {
                jsonObj = JSONObject(strData)
                hasData = true
            } else {
                showErrorDialog(message, 3)
            }
            jsonObj.put("status", status)
            jsonObj.put("message", message)
            if (!jsonObj.has("txnAmount")) jsonObj.put("txnAmount", matmTxnAmount)
            if (!jsonObj.has("transType")) jsonObj.put("transType", matmTxnType)
            if (!jsonObj.has("clientRefId") && ::matmClientRefId.isInitialized) jsonObj.put("clientRefId", matmClientRefId)
            // The update is sent before deciding what to show, so cancelled and failed results are
            // recorded too.
            viewModel.updateMatmTxn(jsonObj)

            // Status "002", or "Back Pressed." in any letter case, counts as a cancel. With an
            // empty data string, the earlier error dialog has already been requested, and no
            // receipt is opened.
            if (status == "002" || message.equals("Back Pressed.", true)) {
                showErrorDialog("Seems you have cancelled the transaction", 3)
            } else if (hasData) {
                openMatmReceiptExt(jsonObj, status)
            }
        }
        Print.P("################################\n\n")
    }

    /**
     * Only an isActive of exactly "active" launches anything; other values toast serviceRemark, or
     * "Coming Soon" when it is blank. The slug is lowercased first, so "AEPS" and "aeps" match
     * alike. Any other non-blank slug is passed unchanged to BbpsProviderList.
     */
    private fun serviceClickHandler(service: ServiceModel) {
        if (service.isActive == "active") {
            when (service.serviceSlug?.lowercase()) {

                "aeps" -> {
                    // Cleared so the loading state of the initiate call shows the blocking loader.
                    isHomeApiLoading = false
                    viewModel.aepsInitiate()
                }

                "microatm" -> {
                    fingMatmTxnBottomSheet()
                }

                "dmt" -> {
                    // The user id and token are written to BaseSharePref and also passed as extras
                    // to MoneyTransferActivity.
                    BaseSharePref.setValue(requireContext(), "user_id", AppPref.getValue("user_id"))
                    BaseSharePref.setValue(requireContext(), "token", AppPref.getToken())
                    Intent(requireActivity(), MoneyTransferActivity::class.java).apply {
                        putExtra("userId", AppPref.getValue("user_id"))
                        putExtra("token", AppPref.getToken())
                        startActivity(this)
                    }
                }

                "payout" -> {
                    openPayoutDialog()
                }

                "dth" -> {
                    openActivity(ActivityEnterNumber::class.java, "DTH")
                }

                "mobile" -> {
                    openActivity(ActivityEnterNumber::class.java, "MOBILE")
                }

                "gibl" -> {
                    viewModel.gibl()
                }

                else -> {
                    if (isBlank(service.serviceSlug)) {
                        showToast("Type is not available", 3)
                    } else {
                        openActivity(BbpsProviderList::class.java, "${service.serviceSlug}")
                    }
                }
            }
        } else {
            val txt = if (isBlank(service.serviceRemark)) "Coming Soon" else service.serviceRemark
            showToast(txt, 2)
        }
    }

    /**
     * Every call clears isHomeApiLoading so the payout requests show the blocking loader. Only
     * newRemitterRes passes isInfoShow true and a message; other callers use the defaults.
     */
    private fun openPayoutDialog(isInfoShow: Boolean = false, m: String = "") {
        isHomeApiLoading = false
        openPayoutDialogExt(isInfoShow, m, viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so events posted while the fragment is
        // stopped never reach onAepsSDkResponse.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. With a data object, that object becomes the record, or its nested
     * nameValuePairs object when present; it gets status and message and opens a receipt. Without
     * data, the top-level object gets clientRefId and mobile from aepsInitiateModel, and its
     * message is shown unless it is "BackPressed". Any exception is printed and the remaining
     * steps are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAepsSDkResponse(responseObj: JSONObject) {
        Print.P("###################### AEPS SDK RESULT ############################")
        Print.P("on message received : $responseObj")
        try {
            val status = responseObj.getStringVal("status")
            val message = responseObj.getStringVal("message")
            var hasData = false
            var finalClass = responseObj
            if (responseObj.has("data")) {
                finalClass = responseObj.getJSONObject("data")
                if (finalClass.has("nameValuePairs")) {
                    finalClass = finalClass.getJSONObject("nameValuePairs")
                }
                finalClass.put("status", status)
                finalClass.put("message", message)
                hasData = true
            } else {
                responseObj.put("clientRefId", aepsInitiateModel.clientRefId)
                responseObj.put("mobile", aepsInitiateModel.mobileNo)
                if (message != "BackPressed") {
                    showErrorDialog(message, 3)
                }
            }
            // Set back to true before updateAepsTxn, so that request's loading does not open the
            // blocking loader.
            isHomeApiLoading = true
            viewModel.updateAepsTxn(finalClass)
            if (hasData)
                openAepsReceiptExt(finalClass, status, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fingMatmTxnBottomSheet() {
        val bindingDialog: LayoutBottomSheetFingMatmBinding = LayoutBottomSheetFingMatmBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(bindingDialog.root)
        bindingDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        bindingDialog.radioBE.setOnClickListener {
            // matmTxnType is a fragment field, so the last choice stays set even if the sheet is
            // reopened.
            matmTxnType = "BE"
            bindingDialog.secAmount.gone()
        }

        bindingDialog.radioCW.setOnClickListener {
            matmTxnType = "CW"
            bindingDialog.secAmount.visible()
        }

        bindingDialog.btnContinue.setOnClickListener {
            if (matmTxnType == "BE") {
                matmTxnAmount = "0"
            } else {    //its cash withrawal 
                matmTxnAmount = bindingDialog.etAmount.getString()
                // Cash withdrawal needs an amount of at least 10. "9" shows the toast and keeps
                // the sheet open, while "10" continues.
                if (isBlank(matmTxnAmount) || matmTxnAmount.toInt() < 10) {
                    showToast("Please enter amount", 2)
                    return@setOnClickListener
                }
            }
            dialog.dismiss()
            // The sheet closes first, then the flag is cleared so the loading of matmInitiate
            // shows the blocking loader.
            isHomeApiLoading = false
            viewModel.matmInitiate(matmTxnType, matmTxnAmount)
        }

        // Back presses and outside taps do not close the sheet, so it closes only through Cancel
        // or a valid Continue.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun loadFundRequestDialog(data: Pair<List<FundBankModel>, List<TransferMode>>) {
        // The helper builds the dialog from the bank and transfer-mode lists plus the wallet QR
        // string. Its callback submits the filled request to addFundLoadFundRequest.
        loadFundRequestDialogExt(data, viewModel.loadWalletQRString) {
            viewModel.addFundLoadFundRequest(it)
        }
    }

    private fun addUserBank() {
        val bindingDialog: LayoutBottomAddBankBinding = LayoutBottomAddBankBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(bindingDialog.root)
        bindingDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Continue is handled by HomeFragAddBankContinueClick, which receives the dialog binding,
        // this fragment and the dialog.
        bindingDialog.btnContinue.setSafeOnClickListener(HomeFragAddBankContinueClick(bindingDialog, this, dialog))

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun commissionWalletSettlementDialog() {
        // Dialog state lives in two AtomicReferences shared with the observer and click helpers:
        // type starts as "WALLET" and the chosen bank starts null.
        val userBankModel = AtomicReference<UserBank?>(null)
        val type = AtomicReference<String?>("WALLET")
        val bindingDialog: LayoutBottomCommissionSettleBinding = LayoutBottomCommissionSettleBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomCurvedSheetDialogTheme)
        dialog.setContentView(bindingDialog.root)
        bindingDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        bindingDialog.secBankDetails.gone()
        bindingDialog.secBank.gone()
        bindingDialog.rbBank.setOnClickListener {
            type.set("BANK")
            bindingDialog.secBank.visible()
            bindingDialog.secBankDetails.gone()
            viewModel.getUserBank()
            // Each tap on the bank option requests the user banks again and registers a one-time
            // observer that fills the bank section and can set userBankModel.
            viewModel.userBankRes.observeOnce(HomeFragSettlementBanksObserver(bindingDialog, this, userBankModel))
        }

        bindingDialog.imgAddBank.setOnClickListener {
            // This dialog is dismissed before the add-bank sheet opens. addUserBankRes later opens
            // a fresh settlement dialog.
            dialog.dismiss()
            addUserBank()
        }

        bindingDialog.btnContinue.setSafeOnClickListener(HomeFragSettlementContinueClick(type, userBankModel, this, bindingDialog, dialog))

        bindingDialog.rbWallet.setOnClickListener {
            // Going back to wallet only hides the bank section. Any bank already picked stays in
            // userBankModel.
            type.set("WALLET")
            bindingDialog.secBank.gone()
        }
        dialog.setCancelable(false)
        dialog.show()
    }
}
