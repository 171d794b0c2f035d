/*
 * Loads recharge data through BaseViewModel's getCall and postCall, and publishes each result to
 * its own LiveData for observers. Each callback reads the response's "data" field and maps it with
 * Gson into model objects. Circle and operator lists are kept in shared LocalCache lists. They are
 * requested from the server only while the matching list is empty. Plan lists and transaction
 * results are fetched again on every call.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.model.CircleModel
import com.payment.dizinextpay.model.OperatorModel
import com.payment.dizinextpay.model.RechargePlanModel
import com.payment.dizinextpay.model.RechargePlanTypeModel
import com.payment.dizinextpay.model.RechargeTxnModel
import com.payment.dizinextpay.network.LocalCache
import com.payment.dizinextpay.util.extension.GSon
import com.payment.dizinextpay.util.extension.getStringVal
import com.payment.dizinextpay.util.extension.tryCatchBlock

import org.json.JSONObject

class RechargeVM : BaseViewModel() {

    val planTypeListRes = MutableLiveData<List<RechargePlanTypeModel>>()
    val planListRes = MutableLiveData<List<RechargePlanModel>>()
    val operatorRes = MutableLiveData<List<OperatorModel>>()
    val circleRes = MutableLiveData<List<CircleModel>>()
    val rechargeTxnRes = MutableLiveData<RechargeTxnModel>()

    /**
     * Requests the recharge plan categories and posts the parsed "data" array to planTypeListRes.
     */
    fun getCat() {
        getCall("api/android/user/recharge/type") {
            val ty = object : TypeToken<List<RechargePlanTypeModel>>() {}.type
            planTypeListRes.postValue(Gson().fromJson(it.getJSONArray("data").toString(), ty))
        }
    }

    /**
     * The endpoint is chosen from type in lower case, so "MOBILE" calls .../plan/mobile. The
     * circle and recharge type ids are sent only for MOBILE, and they default to empty strings.
     */
    fun getPlan(oId: String, type: String, cId: String = "", rechargeTypeId: String = "") {
        val param = JSONObject()
        if (type == "MOBILE") {
            param.put("rechargeTypeId", rechargeTypeId)
            param.put("circleId", cId)
        }
        param.put("operatorId", oId)

        postCall("api/android/user/recharge/plan/${type.lowercase()}", param) { rt ->
            tryCatchBlock {
                val jsonarray = rt.getJSONArray("data")
                val list = mutableListOf<RechargePlanModel>()
                // MOBILE plans map directly onto RechargePlanModel. Any other type is built by
                // hand from selected string fields.
                if (type == "MOBILE") {
                    val ty = object : TypeToken<List<RechargePlanModel>>() {}.type
                    list.addAll(Gson().fromJson(jsonarray.toString(), ty))
                } else {
                    for (i in 0 until jsonarray.length()) {
                        val job = jsonarray.getJSONObject(i)

                        val cost = job.getStringVal("cost")
                        val validity_human = job.getStringVal("validity_human")
                        val plan_name = job.getStringVal("plan_name")
                        val channels_list_simple = job.getStringVal("channels_list_simple")
                        list.add(
                            RechargePlanModel(
                                cost,
                                validity = validity_human,
                                longDesc = if (plan_name == channels_list_simple) channels_list_simple else "${plan_name}\n${channels_list_simple}"
                            )
                        )
                    }
                }
                // The list is posted even when the "data" array is empty.
                planListRes.postValue(list)
            }
        }
    }

    /**
     * The caller builds the whole request body; param is sent as given. The "data" object is
     * parsed into a single RechargeTxnModel.
     */
    fun recharge(param: JSONObject) {
        postCall("api/android/user/recharge/transaction", param) {
            tryCatchBlock {
                val rtType = object : TypeToken<RechargeTxnModel>() {}.type
                // The transaction uses the shared GSon instance rather than a fresh Gson(),
                // unlike the list parsers here.
                rechargeTxnRes.postValue(GSon.fromJson(it.getJSONObject("data").toString(), rtType))
            }
        }
    }

    fun getCircle() {
        // The first call fills the shared cache from the server. Later calls post the cached list
        // itself without a request. Observers therefore receive the same list instance that
        // LocalCache holds.
        if (LocalCache.CIRCLE_DATA.isEmpty()) {
            getCall("api/android/user/recharge/operator/circle") {
                val ty = object : TypeToken<List<CircleModel>>() {}.type
                LocalCache.CIRCLE_DATA.addAll(Gson().fromJson(it.getJSONArray("data").toString(), ty))
                circleRes.postValue(LocalCache.CIRCLE_DATA)
            }
        } else {
            circleRes.postValue(LocalCache.CIRCLE_DATA)
        }
    }

    fun getOperator(type: String) {
        // Any type other than "MOBILE" is treated as DTH. Each kind has its own cache and endpoint
        // query, and both post to operatorRes, so the last response wins.
        if (type == "MOBILE") {
            if (LocalCache.OPERATOR_DATA_MOBILE.isEmpty()) {
                getCall("api/android/user/recharge/operator/list?type=mobile") {
                    val ty = object : TypeToken<List<OperatorModel>>() {}.type
                    LocalCache.OPERATOR_DATA_MOBILE.addAll(Gson().fromJson(it.getJSONArray("data").toString(), ty))
                    operatorRes.postValue(LocalCache.OPERATOR_DATA_MOBILE)
                }
            } else {
                operatorRes.postValue(LocalCache.OPERATOR_DATA_MOBILE)
            }
        } else {
            if (LocalCache.OPERATOR_DATA_DTH.isEmpty()) {
                getCall("api/android/user/recharge/operator/list?type=dth") {
                    val ty = object : TypeToken<List<OperatorModel>>() {}.type
                    LocalCache.OPERATOR_DATA_DTH.addAll(Gson().fromJson(it.getJSONArray("data").toString(), ty))
                    operatorRes.postValue(LocalCache.OPERATOR_DATA_DTH)
                }
            } else {
                operatorRes.postValue(LocalCache.OPERATOR_DATA_DTH)
            }
        }
    }
}
