/*
 * Loads bill-payment providers, fetches a bill and pays it, publishing each parsed result through
 * its own LiveData. Providers are read from the DAO when records exist for the type; otherwise
 * they are fetched from the server and stored. Fetching and paying post to the same endpoint and
 * differ only in the param sent and the model parsed.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.database.dao.BBPSProviderDao
import com.payment.dizinextpay.model.BBPSFetchedBill
import com.payment.dizinextpay.model.BBPSProviderModel
import com.payment.dizinextpay.model.BBPSTxnModel
import com.payment.dizinextpay.util.extension.GSon
import org.json.JSONObject

class BBPSVM : BaseViewModel() {

    val bbpsProviderRes = MutableLiveData<List<BBPSProviderModel>>()
    val fetchBillRes = MutableLiveData<BBPSFetchedBill>()
    val payBillRes = MutableLiveData<BBPSTxnModel>()

    fun getBBPSProvider(type : String, dao: BBPSProviderDao){
        if (dao.doesRecordExistForType(type)){
            val list = dao.getAllItem(type)
            bbpsProviderRes.postValue(list)
        } else {
            getCall("api/android/user/billpayment/provider?type=$type"){
                val data = it.getJSONArray("data")
                // This local type shadows the type parameter, which the URL has already used.
                val type = TypeToken.getParameterized(List::class.java, BBPSProviderModel::class.java).type
                val finalData : MutableList<BBPSProviderModel> = Gson().fromJson(data.toString(), type)
                // Storing the list makes later calls for this type take the DAO branch instead of
                // the network.
                dao.insertAll(finalData)
                bbpsProviderRes.postValue(finalData)
            }
        }
    }

    fun fetchBill(param: JSONObject) {
        postCall("api/android/user/billpayment", param) {
            // Only the "data" object of the response is parsed into the bill.
            val model : BBPSFetchedBill = GSon.fromJson(
                    it.getJSONObject("data").toString(),
                    object : TypeToken<BBPSFetchedBill>(){}.type
            )
            fetchBillRes.postValue(model)
        }
    }

    fun payBill(param: JSONObject) {
        postCall("api/android/user/billpayment", param) {
            val model : BBPSTxnModel = GSon.fromJson(
                    it.getJSONObject("data").toString(),
                    object : TypeToken<BBPSTxnModel>(){}.type
            )
            payBillRes.postValue(model)
        }
    }

}
