/*
 * Runs the payout flow: it loads the bank list, fetches a mobile number's beneficiaries, adds or
 * verifies a beneficiary and sends a transfer. Every call starts a request through the base class,
 * and its callback turns the response into one result. That result is posted to the method's own
 * LiveData, which the screen observes. Beneficiary lookup, add, verify and transfer all share one
 * transaction endpoint and differ only by the "type" field. Only the bank list is cached, through
 * the DAO, so later calls can skip the network.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.database.dao.BankListDao
import com.payment.dizinextpay.model.BankModel
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.BenListModel
import com.payment.dizinextpay.model.PayoutTxnModel
import com.payment.dizinextpay.util.extension.GSon
import com.payment.dizinextpay.util.extension.getMessage
import com.payment.dizinextpay.util.extension.getStringVal
import org.json.JSONException
import org.json.JSONObject

class PayoutVM : BaseViewModel() {

    val bankListRes = MutableLiveData<List<BankModel>>()
    fun getBankList(dao: BankListDao) {
        // When the DAO already holds records, they are posted straight away with no request.
        // Otherwise the list is fetched from the server and stored, so the next call is served
        // from the cache.
        if (dao.doesRecordExistForType()) {
            bankListRes.postValue(dao.getAllItem())
        } else {
            getCall("api/android/banklist") {
                // Generic types are erased at runtime, so List<BankModel> is built with
                // getParameterized for Gson to decode each element as a BankModel.
                val output: List<BankModel> = Gson().fromJson(
                    it.getJSONArray("data").toString(),
                    TypeToken.getParameterized(List::class.java, BankModel::class.java).type
                )
                dao.insertAll(output)
                bankListRes.postValue(output)
            }
        }
    }

    /**
     * Holds the decoded "data" object of the "fetchbeneficiary" request for the given mobile.
     */
    val benListRes = MutableLiveData<BenListModel>()
    fun getBenList(mobile: String) {
        val params = JSONObject().apply {
            put("mobile", mobile)
            put("type", "fetchbeneficiary")
        }

        postCall("api/android/user/payout/transaction", params) { resp ->
            val mResp = resp.getJSONObject("data").toString()
            val output = GSon.fromJson<BenListModel>(
                mResp,
                object : TypeToken<BenListModel>() {}.type
            )
            benListRes.postValue(output)
        }
    }

    val addBenRes = MutableLiveData<String>()
    val verifyBenRes = MutableLiveData<BaseModel>()
    @Throws(JSONException::class)
    fun addBeneficiary(params: JSONObject, type: String) {
        // This writes into the caller's JSONObject, and put replaces any "type" it already held.
        params.put("type", type)

        postCall("api/android/user/payout/transaction", params) { resp ->
            if (type == "accountverification") {
                val responseData = resp.getJSONObject("data")
                val output = BaseModel(
                    status = responseData.getStringVal("nameInBank"),
                    message = resp.getMessage()
                )
                verifyBenRes.postValue(output)
            } else {
                // Every other type posts only the server message to addBenRes, so the screen must
                // know which request it sent.
                val output = resp.getMessage()
                addBenRes.postValue(output)
            }
        }
    }

    val payoutTxnRes = MutableLiveData<PayoutTxnModel>()
    @Throws(JSONException::class)
    fun payoutTransfer(params: JSONObject) {
        // The type is fixed to "transfer", so the caller supplies only the transfer fields.
        params.put("type", "transfer")

        postCall("api/android/user/payout/transaction", params) { resp ->
            val mResp = resp.getJSONObject("data").toString()
            val output = GSon.fromJson<PayoutTxnModel>(
                mResp,
                object : TypeToken<PayoutTxnModel>() {}.type
            )
            payoutTxnRes.postValue(output)
        }
    }
}
