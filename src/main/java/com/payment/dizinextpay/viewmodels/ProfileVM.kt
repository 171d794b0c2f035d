/*
 * Handles profile security: changing the password, requesting a TPIN OTP and verifying a TPIN
 * change. Each method posts a request, and its callback posts only the server's message string to
 * its own LiveData. The screen observes that LiveData.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.util.extension.getMessage
import org.json.JSONObject

class ProfileVM : BaseViewModel() {

    val passwordChangeRes = MutableLiveData<String>()
    fun changePassword(oldPassword: String, newPassword: String) {
        val params = JSONObject().apply {
            put("oldpassword", oldPassword)
            put("password", newPassword)
        }

        postCall("api/android/user/password/change", params) { resp ->
            val output = resp.getMessage()
            passwordChangeRes.postValue(output)
        }
    }

    val tpinSendOtpRes = MutableLiveData<String>()
    fun getTpinOtp() {
        // The mobile number comes from stored preferences, not from the caller, so the OTP goes to
        // the logged-in user's saved number.
        val mobile = AppPref.getValue("user_mobile")
        val params = JSONObject().apply {
            put("mobile", mobile)
        }

        postCall("api/android/user/tpin/sendotp", params) { resp ->
            val output = resp.getMessage()
            tpinSendOtpRes.postValue(output)
        }
    }

    val verifyTpinRes = MutableLiveData<String>()
    /**
     * The caller builds the whole request body, and it is sent unchanged, so every field the
     * verify endpoint needs must already be in obj.
     */
    fun changePinRequest(obj: JSONObject) {
        postCall("api/android/user/tpin/verify", obj) { resp ->
            verifyTpinRes.postValue(resp.getMessage())
        }
    }
}
