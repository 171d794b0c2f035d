/*
 * Loads transaction reports and transaction status checks from the server and publishes the
 * results through LiveData for observers. getTransaction sends a report type, then uses the same
 * type string to choose both the Gson model and the LiveData that receives the parsed "txnData"
 * array. checkStatus picks a GET status endpoint with query parameters or falls back to a POST,
 * and both routes end in parseCheckStatusResponse, which posts one BaseModel to checkStatusRes.
 * Every result goes out with postValue, which LiveData accepts from any thread.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.model.AEPSTxnModel
import com.payment.dizinextpay.model.AEPSWalletTxnModel
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.DmtTransactionModel
import com.payment.dizinextpay.model.FundRequestReportModel
import com.payment.dizinextpay.model.RechargeReportModel
import com.payment.dizinextpay.model.ReportBBPSModel
import com.payment.dizinextpay.model.ReportMainWalletTxnModel
import com.payment.dizinextpay.model.ReportMatmTxnModel
import com.payment.dizinextpay.model.ReportPayoutTxnModel
import com.payment.dizinextpay.util.extension.getMessage
import com.payment.dizinextpay.util.extension.getStatus
import org.json.JSONObject

class ReportVM : BaseViewModel() {

    /**
     * Each list LiveData is filled only by the report types that map to it in getTransaction;
     * mainWalletRes is shared by two types.
     */
    val aepsListRes = MutableLiveData<List<AEPSTxnModel>>()
    val aepsWalletListRes = MutableLiveData<List<AEPSWalletTxnModel>>()
    val rechargeListRes = MutableLiveData<List<RechargeReportModel>>()
    val bbpsListRes = MutableLiveData<List<ReportBBPSModel>>()
    val matmListRes = MutableLiveData<List<ReportMatmTxnModel>>()
    val payoutPayRes = MutableLiveData<List<ReportPayoutTxnModel>>()
    val fundRequestRes = MutableLiveData<List<FundRequestReportModel>>()
    val mainWalletRes = MutableLiveData<List<ReportMainWalletTxnModel>>()
    val dmtTransRes = MutableLiveData<List<DmtTransactionModel>>()
    /**
     * Holds the latest status check result, whichever of the four GET endpoints or the POST
     * fallback produced it.
     */
    val checkStatusRes = MutableLiveData<BaseModel>()


    /**
     * The type string is sent as the "type" parameter and also picks the branch below. An
     * unmatched type, or a response without "data" or "txnData", posts nothing, so observers keep
     * their previous value.
     */
    fun getTransaction(type: String) {

        val params = JSONObject()
        params.put("type", type)

        postCall("api/android/user/reports", params) { it1 ->

            if(it1.has("data")) {
                // getJSONObject throws if "data" is present but is not a JSON object.
                val json1 = it1.getJSONObject("data")

                if (json1.has("txnData")) {

                    // The match is exact and case-sensitive, so "dmtstatement" below must be
                    // passed in that exact casing.
                    when(type)
                    {
                        "aepsStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            // Generic types are erased at runtime, so TypeToken.getParameterized
                            // builds the List<AEPSTxnModel> Type that Gson needs to create model
                            // objects rather than maps. Every branch repeats this pattern with its
                            // own model class.
                            val listType = TypeToken.getParameterized(MutableList::class.java, AEPSTxnModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<AEPSTxnModel>>(data.toString(), listType)
                            aepsListRes.postValue(ordersList)}
                        "aepsWalletStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, AEPSWalletTxnModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<AEPSWalletTxnModel>>(data.toString(), listType)
                            aepsWalletListRes.postValue(ordersList)}
                        "matmStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, ReportMatmTxnModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<ReportMatmTxnModel>>(data.toString(), listType)
                            matmListRes.postValue(ordersList)}
                        "payoutStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, ReportPayoutTxnModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<ReportPayoutTxnModel>>(data.toString(), listType)
                            payoutPayRes.postValue(ordersList)}
                        "rechargeStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, RechargeReportModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<RechargeReportModel>>(data.toString(), listType)
                            rechargeListRes.postValue(ordersList)}
                        "loadWalletRequest" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, FundRequestReportModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<FundRequestReportModel>>(data.toString(), listType)
                            fundRequestRes.postValue(ordersList)}
                        "dmtstatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, DmtTransactionModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<DmtTransactionModel>>(data.toString(), listType)
                            dmtTransRes.postValue(ordersList)}
                        "billPayStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, ReportBBPSModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<ReportBBPSModel>>(data.toString(), listType)
                            bbpsListRes.postValue(ordersList)}
                        "mainWalletStatement",
                        "commissionWalletStatement" ->{
                            val data = json1.getJSONArray("txnData")
                            val listType = TypeToken.getParameterized(MutableList::class.java, ReportMainWalletTxnModel::class.java).type
                            val ordersList = Gson()
                                .fromJson<List<ReportMainWalletTxnModel>>(data.toString(), listType)
                            mainWalletRes.postValue(ordersList)}
                    }

                }

            }
        }
    }



    /**
     * Any type other than "aeps", "bbps", "matm" or "payout" keeps the POST to the recharge status
     * endpoint.
     */
    fun checkStatus(txnId: String, type: String) {

        var url = "api/android/user/recharge/status"
        var methodType = "POST"
        when (type) {
            "aeps" -> {
                url = "api/android/user/status/aepsStatus?txnId="
                methodType = "GET"
            }
            "bbps" -> {
                url = "api/android/user/status/bbpsStatus?txnId="
                methodType = "GET"
            }
            "matm" -> {
                url = "api/android/user/status/matmStatus?txnId="
                methodType = "GET"
            }
            "payout" -> {
                // Unlike the other GET endpoints, this one names the query key "txnid" in
                // lowercase. Every GET URL ends in "=", so the id is appended directly.
                url = "api/android/user/status/payoutStatus?txnid="
                methodType = "GET"
            }
        }
        if (methodType == "GET") {
            // Example: type "aeps" with txnId "123" gives
            // "api/android/user/status/aepsStatus?txnId=123&userId=" followed by the stored
            // "user_id" preference. The id is inserted without URL encoding.
            url = "$url$txnId&userId=${AppPref.getValue("user_id")}"
            getCall(url) {
                parseCheckStatusResponse(it)
            }
        } else {
            val params = JSONObject()
            // The POST route sends the id in the body under "txnid" and adds no userId.
            params.put("txnid", txnId)
            postCall(url, params) {
                parseCheckStatusResponse(it)
            }
        }

    }

    /**
     * Status is taken from the top-level object first. It is replaced by data's status when "data"
     * has a "status" or "txnStatus" key.
     */
    private fun parseCheckStatusResponse(json: JSONObject) {

        var status = json.getStatus()
        // The message always comes from the top level, even when the status comes from the nested
        // data.
        val msg = json.getMessage()


        if (json.has("data")) {
            val data = json.getJSONObject("data")
            if (data.has("status") || data.has("txnStatus")) {
                status = data.getStatus()
            }
        }

        // A result is posted on every call, including when "data" is absent.
        checkStatusRes.postValue(BaseModel(status, msg))
    }

}
