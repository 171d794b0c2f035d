/*
 * Runs the bill payment flow for one bill category, passed in as the intent's "DATA" extra: list
 * the billers, collect the chosen biller's parameters, fetch the bill, pay it, then open a
 * receipt. The provider list observer builds a searchable adapter, and tapping a row fills
 * inputList and opens the input sheet. Its continue button builds fetBillParamObj and calls
 * viewModel.fetchBill; the fetchBillRes observer stores the bill and opens the pay sheet. The pay
 * sheet extends the same JSON object and calls viewModel.payBill. The payBillRes observer reads
 * selectedBiller and fetchBillResponse, so those lateinit fields must be set by the earlier steps
 * before a pay result arrives.
 */
package com.payment.dizinextpay.ui.bbps

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.database.AppDatabase
import com.payment.dizinextpay.database.dao.BBPSProviderDao
import com.payment.dizinextpay.databinding.ActivitySelectBankBinding
import com.payment.dizinextpay.databinding.ItemBankListBinding
import com.payment.dizinextpay.databinding.LayoutBbpsInputBottomSheetBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetFetchedBillBinding
import com.payment.dizinextpay.model.BBPSFetchedBill
import com.payment.dizinextpay.model.BBPSProviderModel
import com.payment.dizinextpay.model.BBPSValueModel
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.ui.reciept.TransactionReceipt
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.extension.SHOWING_DATE_FORMAT4
import com.payment.dizinextpay.util.extension.VM
import com.payment.dizinextpay.util.extension.afterTextChanged
import com.payment.dizinextpay.util.extension.capFirstLetter
import com.payment.dizinextpay.util.extension.getString
import com.payment.dizinextpay.util.extension.isBlank
import com.payment.dizinextpay.util.extension.loadBase64Image
import com.payment.dizinextpay.util.extension.onFocusChange
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setupActiveBg
import com.payment.dizinextpay.util.extension.toArrayString
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.BBPSVM
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class BbpsProviderList : BaseActivity() {

    private val binding: ActivitySelectBankBinding by lazy(
        LazyThreadSafetyMode.NONE,
        BbpsProviderListBindingInflater(this)
    )
    private lateinit var viewModel: BBPSVM
    private lateinit var dao: BBPSProviderDao
    /**
     * Set to -1 on each search edit.
     */
    private var selectedPosition: Int = -1


    private lateinit var billType: String
    private lateinit var selectedBiller: BBPSProviderModel


    /**
     * Set by the fetchBillRes observer. The payBillRes observer reads it, so a pay result arriving
     * before any fetched bill would throw UninitializedPropertyAccessException.
     */
    private lateinit var fetchBillResponse: BBPSFetchedBill

    /**
     * One entry per custom parameter of the tapped biller. It backs the input sheet's rows, is
     * checked for blank values on continue and is serialized into the fetch request.
     */
    private val inputList = ArrayList<BBPSValueModel>()
    /**
     * One request object shared by fetch and pay. It is replaced with a fresh object on each valid
     * continue, and the pay step adds its keys to it.
     */
    private var fetBillParamObj = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Print.P("BbpsProviderList ==========================")


    }

    override fun onInit() {
        // addObservers uses viewModel and billType, so it relies on onInit having run first.
        viewModel = ViewModelProvider(this)[BBPSVM::class.java]
        dao = AppDatabase.getInstance(this).bbpsProviderDao

        // If the extra is missing, Kotlin's toString on null yields the text "null", which is then
        // used as the category.
        billType = intent.getStringExtra("DATA").toString()
        binding.tvTitle.text = billType.capFirstLetter()
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }

        binding.searchBank.onFocusChange { binding.searchBank.setupActiveBg(it) }

    }

    override fun addObservers() {
        viewModelDefault(viewModel)

        // The response is cast to a mutable list because setupProviderList and the adapter take
        // one.
        viewModel.bbpsProviderRes.observe(this, BbpsProviderListLambdaObserver { L ->
            setupProviderList(L as MutableList<BBPSProviderModel>)
        })

        // Stored before the sheet is shown so the later pay result can build its receipt rows from
        // it.
        viewModel.fetchBillRes.observe(this, BbpsProviderListLambdaObserver { it ->
            fetchBillResponse = it
            showPayBillBottomSheet(fetchBillResponse)
        })

        // Each receipt row pairs a label with a value from the fetched bill or the selected
        // biller, plus the current time. The amount shown is the fetched bill's amount.
        viewModel.payBillRes.observe(this, BbpsProviderListLambdaObserver { model ->
            val mList = ArrayList<BaseModel>()
            mList.add(BaseModel("Biller Id", "${fetchBillResponse.billerId}"))
            mList.add(BaseModel("Biller Name", "${selectedBiller.billerName}"))
            mList.add(BaseModel("Category", "${selectedBiller.billerCategory}"))
            mList.add(BaseModel("Bill No", "${fetchBillResponse.billNumber}"))
            mList.add(BaseModel("Customer", "${fetchBillResponse.customerName}"))
            mList.add(BaseModel("Date Time", SHOWING_DATE_FORMAT4.format(Date())))

            Bundle().apply {
                putString("status", model.txnStatus)
                putString("txnTypeLabel", "BBPS")
                putString("txnType", "bbps")
                putString("logo", "BBPS")
                putString("txnId", "${model.txnid}")
                putString("amount", fetchBillResponse.amount)
                putString("message", model.description)
                putString("response", mList.toArrayString())
                // The screen finishes right after opening the receipt, so back navigation skips
                // this list.
                openActivity(TransactionReceipt::class.java, this)
                finish()
            }
        })

        // Starts loading; the list is shown when bbpsProviderRes emits.
        viewModel.getBBPSProvider(billType, dao)
    }


    private fun setupProviderList(billList: MutableList<BBPSProviderModel>) {

        val biller = BaseAdapter<BBPSProviderModel>().apply {
            setListOfItems(billList)
            setHolderBinding { item, _, b ->
                val binding = b as ItemBankListBinding

                binding.imgLogo.visible()

                binding.bankName.text = item.billerName
                binding.imgLogo.loadBase64Image("${item.logo}")

                binding.root.setOnClickListener {

                    inputList.clear()

                    // Fails with a NullPointerException if the biller has no customParamResp. Each
                    // array element is read as a string and parsed as an object; for example, an
                    // element {"customParamName":"Consumer No"} becomes one BBPSValueModel named
                    // "Consumer No".
                    val jArray = JSONArray(item.customParamResp!!)
                    for (i in 0 until jArray.length()) {
                        val model = jArray.getString(i)
                        val jo = JSONObject(model)
                        inputList.add(
                            BBPSValueModel(
                                name = jo.getString("customParamName")
                            )
                        )
                    }

                    showFetchBillBottomSheet(item)

                }
            }

            setViewHolder(BbpsProviderListBillerRowHolder)
        }


        binding.bankRecycler.adapter = biller
        binding.bankRecycler.isNestedScrollingEnabled = false

        // Clears any query left from an earlier list before the listener is attached.
        binding.searchBank.setText("")

        binding.searchBank.afterTextChanged { text ->

            selectedPosition = -1

            val value = binding.searchBank.getString()
            // Filters the full billList, not the current results, so deleting characters brings
            // matches back. The match is a case-insensitive substring: "ele" matches "Electricity
            // Board", and an empty query matches every biller. A null billerName throws here.
            val results = billList.filter { it.billerName!!.lowercase().contains(value.lowercase()) } as ArrayList<BBPSProviderModel>
            biller.setListOfItems(results)
            biller.notifyDataSetChanged()
        }

    }


    private fun showFetchBillBottomSheet(item: BBPSProviderModel) {

        // Remembered for the receipt's biller name and category.
        selectedBiller = item

        val binding = LayoutBbpsInputBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        // Not cancelable, so it closes only through imgClose or a successful continue.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        binding.imgClose.setOnClickListener { dialog.dismiss() }

        val inputAdapter = BaseAdapter<BBPSValueModel>().apply {
            setListOfItems(inputList)

            setHolderBinding(BbpsProviderListInputRowBinder)

            setViewHolder(BbpsProviderListInputRowHolder)
        }


        binding.btnContinue.setOnClickListener {
            val number = binding.etInputMobile.getString()

            // Stops at the first blank parameter and names it in the toast.
            for (e in inputList) {
                if (isBlank(e.value)) {
                    showToast("Please enter ${e.name}", 2)
                    return@setOnClickListener
                }
            }


            // The sheet stays open unless the number passes VM.isValidMobileNumber. The fresh
            // object keeps keys from an earlier fetch or pay out of this request.
            if (VM.isValidMobileNumber(number)) {
                fetBillParamObj = JSONObject()
                fetchBillCallApi(number, "${item.bbpsId}")
                dialog.dismiss()
            }
        }

        binding.rvInput.adapter = inputAdapter

        dialog.show()
    }


    private fun fetchBillCallApi(
        mobile: String,
        pId: String
    ) {


        fetBillParamObj.put("type", "fetchBill")
        fetBillParamObj.put("mobileNo", mobile)
        fetBillParamObj.put("providerId", pId)

        // The parameters travel as Gson-serialized BBPSValueModel objects under
        // customerParamsRequest.tags.
        val tag = JSONArray(Gson().toJson(inputList))

        val customerParams = JSONObject()
        customerParams.put("tags", tag)

        fetBillParamObj.put("customerParamsRequest", customerParams)

        Print.P("bbps params : $fetBillParamObj")

        // The result comes back through fetchBillRes, which opens the pay sheet.
        viewModel.fetchBill(fetBillParamObj)


    }


    private fun showPayBillBottomSheet(item: BBPSFetchedBill) {

        val binding = LayoutBottomSheetFetchedBillBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        binding.imgClose.setOnClickListener { dialog.dismiss() }

        binding.tvBillDate.text = item.billDate
        binding.tvBillNo.text = item.billNumber
        binding.tvCustomer.text = item.customerName
        binding.tvPeriod.text = item.billPeriod
        binding.tvDueDate.text = item.dueDate
        // Pre-fills the editable amount with the fetched amount.
        binding.etAmount.setText(item.amount)


        dialog.setCancelable(false)

        binding.btnContinue.setOnClickListener {

            // The check uses the fetched amount, not the edited field. A null amount throws
            // through !!, text that is not a number throws NumberFormatException, and an amount of
            // "0" shows the toast instead of paying.
            if (item.amount?.toDouble()!! > 0) {
                // The text of etPin is sent as the pin.
                val place = binding.etPin.getString()
                val amount = binding.etAmount.getString()

                payBillApiCall(place, amount, item)
                dialog.dismiss()
            } else {
                showToast("Bill is not due", 3)
            }

        }

        dialog.show()
    }


    // Adds the payment fields on top of the params already sent for fetching the bill
    private fun payBillApiCall(pin: String, amount: String, bill: BBPSFetchedBill) {
        // Overwrites "type" from fetchBill. mobileNo, providerId and customerParamsRequest stay in
        // the object from the fetch step.
        fetBillParamObj.put("type", "payBill")
        fetBillParamObj.put("amount", amount)
        fetBillParamObj.put("billId", bill.billId)
        fetBillParamObj.put("refId", bill.refId)
        fetBillParamObj.put("billerId", bill.billerId)
        fetBillParamObj.put("billDate", bill.billDate)
        fetBillParamObj.put("billNumber", bill.billNumber)
        fetBillParamObj.put("billPeriod", bill.billPeriod)
        fetBillParamObj.put("dueDate", bill.dueDate)
        fetBillParamObj.put("customerName", bill.customerName)
        fetBillParamObj.put("pin", pin)

        // The result arrives through payBillRes, which opens the receipt.
        viewModel.payBill(fetBillParamObj)
    }


}
