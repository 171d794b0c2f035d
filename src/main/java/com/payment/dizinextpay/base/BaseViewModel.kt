/*
 * An abstract ViewModel base that starts network requests through NetworkCall and turns their
 * outcomes into LiveData the view observes. Each request method sets loading to true and then
 * passes NetworkCall an RLis built by one of the callback overloads. On success that listener
 * clears loading and forwards the JSON to the caller's listener. On failure it goes through
 * onError, which posts a BaseModel and clears both loading flags. The .value writes are LiveData
 * setValue calls, so every method here, including the network callbacks, must run on the main
 * thread.
 */
package com.payment.dizinextpay.base

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.payment.dizinextpay.app.AppController
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.network.NetworkCall
import com.payment.dizinextpay.network.listener.RLis
import com.payment.dizinextpay.network.listener.onRes
import com.payment.dizinextpay.network.listener.onResCustom
import com.payment.dizinextpay.util.SingleLiveEvent
import com.payment.dizinextpay.util.extension.getDeviceId
import com.payment.dizinextpay.util.extension.printException
import java.io.File
import org.json.JSONObject

abstract class BaseViewModel : ViewModel() {

    /**
     * Request tag used by postCall, putCall and both getCall overloads when the caller gives none.
     */
    private val REQUEST_TAG = "DEFAULT"

    /**
     * Message to show
     */
    var errorMessage = MutableLiveData<BaseModel>()
    /**
     * Set only by onErrorValidation, and unlike errorMessage it is posted even when the text is
     * empty.
     */
    var errorValidation = MutableLiveData<String>()

    /**
     * Alternate loading status, set directly through [updateLoader]
     */
    var loadingAlternate = MutableLiveData<Boolean>()
    /**
     * Set true by every request method and false by success callbacks, onError and
     * onErrorValidation.
     */
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Error status message show at view
     */
    fun onError(status: String, message: String, requestType : String = "") {
        // With an empty message no BaseModel is posted, but both loaders are still cleared below,
        // so the view only sees loading stop.
        if (message.isNotEmpty()) {
            errorMessage.value = BaseModel(status, message, requestType)
        }
        loading.value = false
        loadingAlternate.value = false
    }

    fun updateLoader(isLoading: Boolean) {
        loadingAlternate.value = isLoading
    }

    fun onErrorException(e: Exception,requestType : String = "") {
        e.printException()
        // Concatenating with "" turns a null localizedMessage into the text "null", so this path
        // always posts a BaseModel with status "Exception".
        onError("Exception", "" + e.localizedMessage, requestType)
    }

    /**
     * Stops the loader and posts a validation message to the view
     */
    fun onErrorValidation(msg: String) {
        // Only loading is cleared here, and loadingAlternate keeps its value.
        loading.value = false
        errorValidation.value = msg
    }

    /**
     * @param url
     * @param obj           post object
     * @param lis           response interface
     * @param isStatusCheck status check flag passed on to the network call
     * @param isRetry       retry flag passed on to the network call
     */

    fun postCall(
        url: String, obj: JSONObject,
        isStatusCheck: Boolean = true, isRetry: Boolean = false,
        requestType: String = REQUEST_TAG,
        lis: onRes
    ) {
        // The loader turns on before dispatch, and the RLis from callback turns it off on either
        // outcome.
        loading.value = true
        NetworkCall().NetworkCallPost(
            1,
            url,
            callback(lis), isRetry, obj, isStatusCheck,
            requestType
        )
    }
    /**
     * Differs from postCall in the leading argument given to NetworkCallPost, in a required
     * request tag, and in an onResCustom listener that receives the tag back on success.
     */
    fun postCallWithCustomTag(
        url: String, obj: JSONObject,
        isStatusCheck: Boolean = true, isRetry: Boolean = false,
        requestType: String,
        lis: onResCustom
    ) {
        loading.value = true
        NetworkCall().NetworkCallPost(
            7,
            url,
            callback(lis), isRetry, obj, isStatusCheck,
            requestType
        )
    }
    /**
     * Also goes through NetworkCallPost and differs from postCall only in the leading argument.
     */
    fun putCall(
        url: String,
        obj: JSONObject,
        isStatusCheck: Boolean = true,
        isRetry: Boolean = false,
        requestType: String = REQUEST_TAG,
        lis: onRes
    ) {
        loading.value = true
        NetworkCall().NetworkCallPost(
            2,
            url,
            callback(lis), isRetry, obj, isStatusCheck,
            requestType
        )
    }

    /**
     * @param endPoint
     * @param params  query parameters appended to the end point
     * @param lis     response interface
     * @param isRetry retry flag passed on to the network call
     */
    fun getCall(
        endPoint: String,
        params: Map<String, String>,
        isStatusCheck: Boolean = true,
        isRetry: Boolean = false,
        requestType: String = REQUEST_TAG,
        lis: onRes
    ) {

        // Example: endPoint "a/list" with params {"page" to "2"} gives "a/list?page=2", and
        // Uri.Builder percent-encodes keys and values. An empty map appends nothing.
        val builder: Uri.Builder =
            Uri.parse(endPoint).buildUpon()
        for ((key, value) in params.toMutableMap()) {
            builder.appendQueryParameter(key, value)
        }
        val url = builder.build().toString()
        loading.value = true
        NetworkCall().NetworkCallGet(0, url, isStatusCheck, isRetry, callback(lis), requestType)

    }

    /**
     * Overload without params, which sends endPoint exactly as given and builds no query string.
     */
    fun getCall(
        endPoint: String,
        isStatusCheck: Boolean = true,
        isRetry: Boolean = false,
        requestType: String = REQUEST_TAG,
        lis: onRes
    ) {
        loading.value = true
        NetworkCall().NetworkCallGet(0, endPoint, isStatusCheck, isRetry, callback(lis), requestType)
    }
    /**
     * Like the parameterless getCall, but the tag is required and the onResCustom listener gets it
     * back on success.
     */
    fun getCallCustomTag(
        endPoint: String,
        isStatusCheck: Boolean = true,
        isRetry: Boolean = false,
        requestType: String,
        lis: onResCustom
    ) {
        loading.value = true
        NetworkCall().NetworkCallGet(0, endPoint, isStatusCheck, isRetry, callback(lis), requestType)
    }

    fun uploadFile(url: String, fileBody: Map<String, File>, body: Map<String, String>, lis: onRes) {
        // Copies body so the caller's map is left untouched. Any deviceId key the caller supplied
        // is overwritten by the device id.
        val map = body.toMutableMap()
        map["deviceId"] = getDeviceId(AppController.getInstance())
        loading.value = true
        // The request type is passed as an empty string, so errors from uploads reach onError with
        // requestType "".
        NetworkCall().NetworkCallFilePost(url,callback(lis), fileBody, map,"")

    }

    /**
     * Adapts an onRes listener to RLis, and the listener never sees the request type.
     */
    private fun callback(
        lis: onRes
    ): RLis {
        return object : RLis {
            override fun onSuccess(res: JSONObject?,requestType : String) {
                // If lis.onSuccess throws, the exception is turned into an error message tagged
                // with this requestType instead of propagating.
                try {
                    loading.value = false
                    lis.onSuccess(res)
                } catch (e: Exception) {
                    onErrorException(e,requestType)
                }
            }

            override fun onFail(status: String, msg: String?,requestType : String) {
                // Concatenating with "" turns a null msg into "null", which is non-empty, so
                // onError posts a BaseModel for every failure.
                onError(status, "" + msg,"" + requestType)
            }
        }
    }
    /**
     * Same as the overload above, except it forwards requestType to the onResCustom listener.
     */
    private fun callback(
        lis: onResCustom
    ): RLis {
        return object : RLis {
            override fun onSuccess(res: JSONObject?,requestType : String) {
                try {
                    loading.value = false
                    lis.onSuccess(res,requestType)
                } catch (e: Exception) {
                    onErrorException(e,requestType)
                }
            }

            override fun onFail(status: String, msg: String?,requestType : String) {
                onError(status, "" + msg,"" + requestType)
            }
        }
    }

}
