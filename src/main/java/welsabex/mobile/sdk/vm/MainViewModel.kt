/*
 * Sends AEPS merchant lookup, KYC onboarding, eKYC OTP send and verify, and biometric eKYC
 * requests through the inherited apiCall, each to its own endpoint with its own parameter map.
 * Each callback turns the response payload into a typed model and posts it to the matching
 * LiveData field for observers to read. The biometric call posts only the response message.
 * Nothing here enforces an order between the calls.
 */
package welsabex.mobile.sdk.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import welsabex.mobile.sdk.base.BaseViewModel
import welsabex.mobile.sdk.data.AepsMerchant
import welsabex.mobile.sdk.data.DIGIOModel
import welsabex.mobile.sdk.data.EKYCOTPVerifyModel
import welsabex.mobile.sdk.util.extensions.gSon
import welsabex.mobile.sdk.util.extensions.toJson
import org.json.JSONObject

internal class MainViewModel : BaseViewModel() {

    val merchantRes = MutableLiveData<AepsMerchant>()
    val onboardRes = MutableLiveData<DIGIOModel>()
    val sendOtpRes = MutableLiveData<EKYCOTPVerifyModel>()
    val verifyOtpRes = MutableLiveData<EKYCOTPVerifyModel>()
    val ekycBioMatricRes = MutableLiveData<String>()


    fun getMerchant(mobile: String) {
        // The mobile number is sent both in the path and as the only parameter.
        apiCall("sdk/v1/aeps/merchant/${mobile}",  mutableMapOf("mobile" to mobile)) {
            // The payload is serialized with toJson, wrapped in a JSONObject and serialized again
            // before Gson maps it, so a payload that is not a JSON object makes the JSONObject
            // constructor throw.
            merchantRes.postValue(gSon.fromJson(JSONObject(it?.data.toJson()).toString(), object : TypeToken<AepsMerchant>() {}.type))
        }
    }

    fun onboard(map: MutableMap<String, String>) {
        apiCall("sdk/v1/digio/kyc",  map) {
            onboardRes.postValue(gSon.fromJson(JSONObject(it?.data.toJson()).toString(), object : TypeToken<DIGIOModel>() {}.type))
        }
    }

    fun sendEkycOtp(map: MutableMap<String, String>) {
        apiCall("sdk/v1/aeps/sendOTP",  map) {
            sendOtpRes.postValue(gSon.fromJson(JSONObject(it?.data.toJson()).toString(), object : TypeToken<EKYCOTPVerifyModel>() {}.type))
        }
    }

    fun verifyEkycOtp(map: MutableMap<String, String>) {
        apiCall("sdk/v1/aeps/validateOTP",  map) {
            verifyOtpRes.postValue(gSon.fromJson(JSONObject(it?.data.toJson()).toString(), object : TypeToken<EKYCOTPVerifyModel>() {}.type))
        }
    }

    fun ekycBioMatric(map: MutableMap<String, String>) {
        apiCall("sdk/v1/aeps/ekycBioMetric",  map) {
            // A null response or message posts the literal text "null", since the string template
            // turns the nullable value into text.
            ekycBioMatricRes.postValue("${it?.message}")
        }
    }

}
