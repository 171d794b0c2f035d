/*
 * Loads the bank list and runs AEPS 2FA or transaction requests, sending each result to one of
 * four LiveData fields by request type and status. For 2FA, success posts the message and failure
 * goes to onError. For transactions, success posts the payload as a JSONObject and failure posts
 * the message paired with the caller's invoice object.
 */
package welsabex.mobile.sdk.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welsabex.mobile.sdk.base.BaseViewModel
import welsabex.mobile.sdk.data.BankItem
import welsabex.mobile.sdk.util.extensions.toJson
import org.json.JSONObject

internal class SBMTxnViewModel : BaseViewModel() {

    val bankRes = MutableLiveData<List<BankItem>>()
    val twoFactorAuthRes = MutableLiveData<String>()
    val successTxnRes = MutableLiveData<JSONObject>()
    val failedTxnRes = MutableLiveData<Pair<String,JSONObject>>()


    fun getBank() {
        apiCallGet("v1/common/bank") {
            // getParameterized builds the List<BankItem> type for Gson, and the !! throws if Gson
            // returns null for the payload.
            bankRes.postValue(Gson().fromJson<List<BankItem>>(it?.data.toJson(),
                TypeToken.getParameterized(List::class.java, BankItem::class.java).type)!!)
        }
    }

    fun doTransaction(type: String, map: MutableMap<String, String>, invocie: JSONObject) {
        // Any type other than exactly "2FA" goes to the transaction endpoint, and the call is made
        // with isCheck set to false.
        apiCall("sdk/v1/aeps/${if (type == "2FA") "2fa" else "txn"}",  map, isCheck = false) {
             if(type=="2FA"){
                 // Only an exact "SUCCESS" status counts as success, so a null response takes the
                 // failure branch.
                 if (it?.status == "SUCCESS"){
                     twoFactorAuthRes.postValue("${it?.message}")
                 }else{
                     onError("${it?.message}")
                 }
             }else{
                 if (it?.status == "SUCCESS"){
                     successTxnRes.postValue(JSONObject(it?.data.toJson()))
                 }else{
                     failedTxnRes.postValue(Pair("${it?.message}",invocie))
                 }
             }

        }
    }

}
