/*
 * Runs a micro-ATM cash withdrawal or balance enquiry for the app that launched this activity, and
 * hands the outcome back as the activity result. Control moves through callbacks in a fixed order:
 * onCreate asks for the location, and the location callback runs checkAllParams. On valid input,
 * initBinder asks the view model for session data, whose initRes launches MicroAtmLoginScreen.
 * That screen's result goes back through updateTxn, and matmTxnUpdateRes finishes the activity.
 * The fields are filled by checkAllParams and the location callback, then read by the later steps,
 * and every exit in this class sets result code 5000 with status, message and data extras.
 */
package pritelio.mobile.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.eldevex.microatmsdk.MicroAtmLoginScreen
import com.google.android.gms.location.LocationRequest
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import pritelio.mobile.sdk.base.XSDKBaseActivity
import pritelio.mobile.sdk.data.XMatmAgent
import pritelio.mobile.sdk.data.XSDKBaseModel
import pritelio.mobile.sdk.databinding.XmatmSdkBinding
import pritelio.mobile.sdk.network.apiconstant.APIInventory
import pritelio.mobile.sdk.util.CommonUtils
import pritelio.mobile.sdk.util.extensions.isMEmpty
import pritelio.mobile.sdk.util.extensions.isNetworkConnected
import pritelio.mobile.sdk.util.extensions.popupWindow
import pritelio.mobile.sdk.util.extensions.sdkLog
import pritelio.mobile.sdk.util.extensions.setupSnackbar
import pritelio.mobile.sdk.util.extensions.toJson
import pritelio.mobile.sdk.util.location.Locus

class XMatmTxn : XSDKBaseActivity() {

    private lateinit var binding: XmatmSdkBinding
    private lateinit var viewModel: XMatmViewModel
    private var merchantCode = ""
    private var clientMobile = ""
    private var clientAmount = ""
    private var clientTxnType = ""
    private var clientRefId = ""
    private var sdkLat = ""
    private var sdkLong = ""
    private var appId = ""
    private var appSecret = ""
    private val PERMISSION_CALLBACK_CONSTANT = 100
    /**
     * Compared against the result code returned by MicroAtmLoginScreen in the launchSDKForResult
     * callback.
     */
    private val REQUEST_PERMISSION_SETTING = 101

    /**
     * Runs during construction, before onCreate.
     */
    init {
        initSDKCallBack()
    }

    /**
     * Asks Locus for a single current location; parameter validation starts only after a fix
     * arrives, and a failed lookup ends the activity with the error text.
     */
    private fun setupGetLocation() {
        val request = LocationRequest.create()
        val launchIntent = Intent(this, XMatmTxn::class.java).putExtra("request", request)
        Locus.getCurrentLocation(this) {
            if (it.location != null) {
                sdkLat = "" + it.location!!.latitude
                sdkLong = "" + it.location!!.longitude
                checkAllParams()
            } else {
                returnSDKError("" + it.error?.message)
            }
        }
    }

    /**
     * The location lookup is started last, so the binding and popup exist before any callback can
     * finish the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XmatmSdkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        popupWindow(this)
        setupGetLocation()
    }

    private fun checkAllParams() {
        // Prefixing with an empty string turns each extra into a non-null String; an absent extra
        // becomes the text "null".
        merchantCode = "" + intent.getStringExtra("merchantCode")
        clientMobile = "" + intent.getStringExtra("mobile")
        clientTxnType = "" + intent.getStringExtra("txnType")
        clientRefId = "" + intent.getStringExtra("clientRefId")
        clientAmount = "" + intent.getStringExtra("amount")
        appId = "" + intent.getStringExtra("appId")
        appSecret = "" + intent.getStringExtra("appSecret")

        // Checks run in order and only the first failure is reported, so a request with several
        // problems returns a single message.
        if (isMEmpty(clientTxnType)) {
            returnSDKError("Txn type is required")
        } else {
            // Lowercasing accepts "CW", "Be" and similar spellings; any other value ends with
            // "Invalid Transaction Type".
            clientTxnType = clientTxnType.lowercase()
            if (clientTxnType == "cw" || clientTxnType == "be") {
                if (!isNetworkConnected(this)) {
                    returnSDKError("No active internet connection")
                } else if (isMEmpty(merchantCode)) {
                    returnSDKError("Merchant Code is not available")
                } else if (isMEmpty(appId)) {
                    returnSDKError("App Id is not available")
                } else if (isMEmpty(appSecret)) {
                    returnSDKError("App Secret is not available")
                } else if (isMEmpty(clientMobile)) {
                    returnSDKError("Mobile is not available")
                } else if (!(clientMobile.length == 10)) {
                    returnSDKError("Invalid Mobile Number")
                } else if (isMEmpty(clientRefId)) {
                    returnSDKError("Client Ref id is required")
                } else if (clientTxnType == "cw" && isMEmpty(clientAmount)) {
                    returnSDKError("Amount is required")
                } else if (clientTxnType == "cw" && (clientAmount.length) > 0 && ((clientAmount.toDoubleOrNull() ?: 0.0) <= 99)) {
                    returnSDKError("Amount should be greater than 99")
                } else {
                    initValues()
                    initBinder()
                }
            } else {
                returnSDKError("Invalid Transaction Type")
            }
        }
    }

    /**
     * Credentials go into shared APIInventory fields and are set before initBinder calls
     * viewModel.init.
     */
    private fun initValues() {
        APIInventory.APP_ID = appId
        APIInventory.APP_SECRET = appSecret
    }

    /**
     * The errorMessage and initRes observers are attached before viewModel.init is called.
     */
    private fun initBinder() {
        viewModel = ViewModelProvider(this)[XMatmViewModel::class.java]

        viewModel.errorMessage.observe(this) { errorMsg ->
            returnSDKError(errorMsg)
        }

        binding.root.setupSnackbar(this, viewModel.errorMessage, Snackbar.LENGTH_LONG)
        // A successful init response carries the merchant password, order reference and super
        // merchant id used to launch the micro-ATM screen.
        viewModel.initRes.observe(this) { sdkResp: XMatmAgent ->
            initMatmSDKCall(sdkResp)
        }

        viewModel.init(
            mc = merchantCode,
            latitude = sdkLat,
            longitude = sdkLong,
            phone = clientMobile,
            txnType = clientTxnType,
            clientRefId = clientRefId,
            amount = clientAmount
        )

        // Fires after updateTxn has reported the transaction, ending the activity with the
        // server's response.
        viewModel.matmTxnUpdateRes.observe(this) { matmFinalResponse ->
            returnSDKSuccessRes(matmFinalResponse)
        }
    }

    /**
     * Both error and success use result code 5000, so the caller tells them apart by the "status"
     * extra, which defaults to "Error" here.
     */
    private fun returnSDKError(errorMsg: String, xStatus: String = "Error") {
        sdkLog(errorMsg)
        val output = Intent()
        output.putExtra("status", xStatus)
        output.putExtra("message", errorMsg)
        output.putExtra("data", "")
        setResult(5000, output)
        finish()
    }

    /**
     * The response data is serialized with toJson and returned under the "data" extra.
     */
    private fun returnSDKSuccessRes(matmFinalResponse: XSDKBaseModel) {
        val output = Intent()
        output.putExtra("status", matmFinalResponse.status)
        output.putExtra("message", "" + matmFinalResponse.message)
        output.putExtra("data", matmFinalResponse.data.toJson())
        setResult(5000, output)
        finish()
    }

    /**
     * The back press is not passed to super, so in this class the activity ends only through
     * returnSDKError or returnSDKSuccessRes.
     */
    override fun onBackPressed() {
        Toast.makeText(this, "Please do not press back button", Toast.LENGTH_SHORT).show()
    }

    private fun initMatmSDKCall(sdkResp: XMatmAgent) {
        try {
            sdkLog("#### initMatmSDKCall")

            val launchIntent = Intent(this, MicroAtmLoginScreen::class.java)
            launchIntent.putExtra("MERCHANT_USERID", merchantCode)
            launchIntent.putExtra("MERCHANT_PASSWORD", sdkResp.superMerchantPassword)
            launchIntent.putExtra("MOBILE_NUMBER", clientMobile)
            launchIntent.putExtra("AMOUNT_EDITABLE", false)
            launchIntent.putExtra("TXN_ID", sdkResp.orderRefId)
            launchIntent.putExtra("SUPER_MERCHANTID", sdkResp.superMerchantLoginId)
            launchIntent.putExtra("IMEI", "" + CommonUtils.getDeviceId(this))
            // Parsing happens inside the try, so a NumberFormatException ends the activity through
            // the outer catch.
            launchIntent.putExtra("LATITUDE", sdkLat.toDouble())
            launchIntent.putExtra("LONGITUDE", sdkLong.toDouble())
            launchIntent.putExtra("MICROATM_MANUFACTURER", 2)

            // Balance enquiry sends a fixed amount of "0" with TYPE 4; cash withdrawal sends the
            // client amount with TYPE 2.
            if (clientTxnType == "be") {
                launchIntent.putExtra("AMOUNT", "0")
                launchIntent.putExtra("REMARKS", "BE Txn")
                launchIntent.putExtra("TYPE", 4)
            } else {
                launchIntent.putExtra("AMOUNT", clientAmount)
                sdkLog("txn amount sdk : $clientAmount")
                launchIntent.putExtra("REMARKS", "CW Txn")
                launchIntent.putExtra("TYPE", 2)
            }

            launchSDKForResult(launchIntent) {

                // Every outcome starts with merchantCode and clientRefId, so updateTxn can match
                // the report to the request.
                val map = mutableMapOf<String, String>()
                map["merchantCode"] = merchantCode
                map["clientRefId"] = clientRefId

                try {
                    // A null result gives a null resultCode, which falls into the else branch and
                    // is reported as "User Canceled".
                    when (it?.resultCode) {
                        Activity.RESULT_OK -> {
                            val mPayTransRes = it.data
                            val txnStatus =
                                mPayTransRes!!.getBooleanExtra("TRANS_STATUS", false)
                            val txnMessage = "" + mPayTransRes.getStringExtra("MESSAGE")
                            val txnAmount = mPayTransRes.getDoubleExtra("TRANS_AMOUNT", 0.0)
                            val txnBal = mPayTransRes.getDoubleExtra("BALANCE_AMOUNT", 0.0)
                            val txnRrn = "" + mPayTransRes.getStringExtra("RRN")
                            val txnTransType = mPayTransRes.getStringExtra("TRANS_TYPE")
                            val txnTxnId = mPayTransRes.getStringExtra("TXN_ID")
                            val txnFPID = "" + mPayTransRes.getStringExtra("FP_TRANS_ID")
                            val txnCardName = "" + mPayTransRes.getStringExtra("CARD_NAME")
                            val txnBankName = "" + mPayTransRes.getStringExtra("BANK_NAME")
                            val txnCardType = "" + mPayTransRes.getStringExtra("CARD_TYPE")
                            val txnTermID = "" + mPayTransRes.getStringExtra("TERMINAL_ID")
                            val txnResCode = "" + mPayTransRes.getStringExtra("RESPONSE_CODE")
                            // The numeric status code defaults to 0 and becomes text, for example
                            // "0", used later as the model status.
                            val txnResStaCode = "" + mPayTransRes.getLongExtra("STATUS_CODE", 0)

                            // Result extras are stored under the server's key names: balance as
                            // bankamount, terminal id as batchno, card name as cardno and
                            // FP_TRANS_ID as invoiceno.
                            map["bankamount"] = txnBal.toString()
                            map["bankmessage"] = txnMessage
                            map["bankresponsecode"] = txnResStaCode
                            map["bankname"] = txnBankName
                            map["batchno"] = txnTermID
                            map["cardno"] = txnCardName
                            map["cardtype"] = txnCardType
                            map["invoiceno"] = txnFPID
                            map["rrnno"] = txnRrn
                            map["txnAmount"] = txnAmount.toString()
                            // A missing TRANS_TYPE or TXN_ID becomes the text "null" through
                            // toString.
                            map["transType"] = txnTransType.toString()
                            map["txnStatus"] = txnStatus.toString()
                            map["txnId"] = txnTxnId.toString()

                        }
                        REQUEST_PERMISSION_SETTING -> {
                            map["bankresponsecode"] = "002"
                            map["bankmessage"] = "Permission not allowed"
                            // Execution continues after this call, so this map is still sent
                            // through updateTxn below.
                            returnSDKError("Permission Issue")
                        }
                        else -> {
                            map["bankmessage"] = "User Canceled"
                            map["bankresponsecode"] = "002"
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()

                    map["bankmessage"] = "Error"
                    map["bankresponsecode"] = "002"
                }

                // The map becomes the JSON payload, and its bankresponsecode and bankmessage
                // become the model's status and message.
                val jsonElement = Gson().toJsonTree(map)
                val jsonObject = jsonElement.asJsonObject
                val sdkBaseModel = XSDKBaseModel(
                    "" + map["bankresponsecode"],
                    "" + map["bankmessage"],
                    jsonObject
                )

                val deviceId = CommonUtils.getDeviceId(this)
                // The update's reply arrives through matmTxnUpdateRes, which returns it to the
                // caller.
                viewModel.updateTxn(map, deviceId, sdkBaseModel)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            // A failure while building or launching the micro-ATM intent ends the activity with
            // the exception's message.
            returnSDKError("" + ex.message)
        }
    }
}
