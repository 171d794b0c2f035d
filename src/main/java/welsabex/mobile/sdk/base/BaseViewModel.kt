/*
 * Wraps the SDK's network calls for view models. Each call turns the loading LiveData on, runs the
 * ApiInterface request in viewModelScope, and then either hands the parsed IPaySDKBaseModel to the
 * callback or routes a message into errorMessage. POST calls first add reference, version and MAC
 * fields to the caller's map, changing that map in place. Validation messages use a separate
 * LiveData, so screens can observe them apart from request errors.
 */
package welsabex.mobile.sdk.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import welsabex.mobile.sdk.data.IPaySDKBaseModel
import welsabex.mobile.sdk.network.NetworkModule
import welsabex.mobile.sdk.network.service.ApiInterface
import welsabex.mobile.sdk.util.CommonUtils
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {


    /**
     * Set by onError and by GET failures, so observers get both transport errors and the server
     * message from non-SUCCESS responses.
     */
    val errorMessage = MutableLiveData<String>()
    val errorMessageValidation = MutableLiveData<String>()
    /**
     * Exposed only through isLoading, which returns the mutable object itself, so callers can also
     * write to it.
     */
    private val loading = MutableLiveData<Boolean>()
    fun isLoading() = loading


    fun apiCall(
        url: String,
        map: MutableMap<String, String>,
        isCheck: Boolean = true,
        callback: (IPaySDKBaseModel) -> Unit
    ) {
        loading.value = true
        // The caller's map is changed in place, so reusing it for a second call overwrites the
        // same three keys.
        addExtraParams(map)
        viewModelScope.launch {
            NetworkModule.client.create(ApiInterface::class.java).postData(url, map)
                .onSuccess {
                    loading.value = false
                    // With isCheck false the callback receives every parsed response, whatever its
                    // status, and must check status itself.
                    if (isCheck) {
                        if (it.status == "SUCCESS") {
                            callback(it)
                        } else {
                            // A non-SUCCESS status is treated as an error, and the callback is not
                            // called.
                            onError(it.message.toString())
                        }
                    } else {
                        callback(it)
                    }
                }
                .onFailure {
                    it.printStackTrace()
                    // onError also sets loading to false, since this failure branch does not reset
                    // it anywhere else.
                    onError(it.localizedMessage)
                }
        }

    }

    fun apiCallGet(
        url: String,
        map: MutableMap<String, String> = mutableMapOf(),
        callback: (IPaySDKBaseModel) -> Unit
    ) {
        loading.value = true
        viewModelScope.launch {
            NetworkModule.client.create(ApiInterface::class.java).getData(url, map)
                .onSuccess {
                    loading.value = false

                    if (it.status == "SUCCESS") {
                        callback(it)
                    } else {
                        onError(it.message.toString())
                    }

                }
                .onFailure {
                    // Unlike the POST path, GET failures skip onError and use postValue, so the
                    // error update is queued rather than set at once.
                    loading.value = false
                    it.printStackTrace()
                    errorMessage.postValue(it.localizedMessage)
                }
        }

    }

    // Adds the request reference, SDK version and device MAC address to every POST call
    private fun addExtraParams(map: MutableMap<String, String>): MutableMap<String, String> {
        val reference = CommonUtils.getReference()
        map["reference"] = reference
        map["sdkVer"] = "1.0"
        val macAddress = CommonUtils.getMacAddress()
        map["macAddress"] = macAddress
        return map
    }

    /**
     * Uses setValue, so it must run on the main thread. A null message is stored as the text
     * "null" because of the "" prefix.
     */
    fun onError(message: String?) {
        Log.e("Error : ", "error ### " + message)
        errorMessage.value = "" + message
        loading.value = false
    }

    /**
     * Works like onError but writes errorMessageValidation and does not log.
     */
    fun onErrorSnack(message: String?) {
        errorMessageValidation.value = message + ""
        loading.value = false
    }
}
