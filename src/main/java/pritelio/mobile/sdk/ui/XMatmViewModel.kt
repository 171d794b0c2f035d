/*
 * Runs the two server calls behind a transaction screen and reports their outcome through LiveData
 * fields the screen observes. init posts merchant, location and transaction values to matm/init.
 * On a SUCCESS status it converts the response data into an XMatmAgent for initRes. Any other
 * status, a parse exception or a call failure goes to onError instead. updateTxn adds fields to
 * the caller's map, posts it to matm/update and passes the caller's result to matmTxnUpdateRes
 * whatever the call returns.
 */
package pritelio.mobile.sdk.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import pritelio.mobile.sdk.data.XMatmAgent
import pritelio.mobile.sdk.data.XSDKBaseModel
import pritelio.mobile.sdk.network.NetworkModule
import pritelio.mobile.sdk.network.service.ApiInterface
import pritelio.mobile.sdk.util.CommonUtils
import pritelio.mobile.sdk.util.extensions.getGSon
import pritelio.mobile.sdk.util.extensions.toJson
import kotlinx.coroutines.launch
import org.json.JSONObject

class XMatmViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val initRes = MutableLiveData<XMatmAgent>()
    val matmTxnUpdateRes = MutableLiveData<XSDKBaseModel>()

    fun init(
        mc: String,
        latitude: String,
        longitude: String,
        phone: String,
        txnType: String,
        clientRefId: String,
        amount: String = "0"
    ) {

        // setValue needs the main thread, so init must be called from it.
        isLoading.value = true
        // amount falls back to "0" when the caller omits it, and reference is fetched from
        // CommonUtils on every call.
        val request = mutableMapOf(
            "sdkVer" to "1.1.9",
            "merchantCode" to mc,
            "latitude" to latitude,
            "longitude" to longitude,
            "merchantPhone" to phone,
            "routeType" to "sdk",
            "txnType" to txnType,
            "clientRefId" to clientRefId,
            "amount" to amount,
            "reference" to CommonUtils.getReference()
        )
        viewModelScope.launch {
            NetworkModule.getClient().create(ApiInterface::class.java).postData("matm/init", request)
                .onSuccess {
                    isLoading.postValue(false)
                    try {
                        if (it.status == "SUCCESS") {
                            // The untyped payload is turned back into JSON text so that Gson can
                            // map it onto XMatmAgent; the anonymous TypeToken subclass carries
                            // that target type.
                            val data = JSONObject(it.data.toJson()).toString()

                            val typeToken = object : TypeToken<XMatmAgent>() {}.type
                            initRes.postValue(getGSon().fromJson(data, typeToken))

                        } else {
                            onError("${it.message}")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only a parsing error reaches here, and the screen gets a fixed message
                        // rather than the exception text.
                        onError("#Something went wrong")
                    }
                }.onFailure {
                    onError("${it.localizedMessage}")
                }
        }

    }


    fun updateTxn(map: MutableMap<String, String>, deviceId: String, result: XSDKBaseModel) {
        isLoading.value = true
        val reference = CommonUtils.getReference()
        // The caller's own map is changed, so these keys overwrite any values the caller set for
        // them.
        map["reference"] = reference
        map["sdkVer"] = "1.1.9"
        map["macAddress"] = CommonUtils.getMacAddress()
        map["imsi"] = deviceId

        viewModelScope.launch {
            NetworkModule.getClient().create(ApiInterface::class.java).postData("matm/update", map)
                .onSuccess {
                    isLoading.value = false
                    matmTxnUpdateRes.postValue(result)
                }.onFailure {
                    // The transaction is over: a failed update still hands its outcome to the screen.
                    isLoading.value = false
                    matmTxnUpdateRes.postValue(result)
                }
        }

    }


    /**
     * setValue makes this main-thread only, which holds for the init callbacks because
     * viewModelScope runs on the main dispatcher.
     */
    fun onError(message: String) {

        errorMessage.value = message
        isLoading.value = false
    }

}
