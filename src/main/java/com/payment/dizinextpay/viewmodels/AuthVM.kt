/*
 * Runs the app's login, login-OTP, registration and password-reset requests. Each public method
 * sends a JSON body through postCall from BaseViewModel and publishes the result on one of the
 * MutableLiveData fields for the UI to observe. A successful login copies the returned user record
 * into AppPref and BaseSharePref before it signals. appLogin and validateLoginOtp read the mobile
 * number from AppPref under "user_mobile", so that value must be stored before either is called.
 */
package com.payment.dizinextpay.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.util.extension.getMessage
import com.payment.dizinextpay.util.extension.getStringVal
import com.payment.dizinextpay.util.extension.tryCatchBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import payment.app.common.sharepref.BaseSharePref

class AuthVM : BaseViewModel() {

    val sendOtpRes = MutableLiveData<String>()
    /**
     * Posted as true only by parseAuthResponse, and only after all of its preference writes have
     * finished.
     */
    val loginRes = MutableLiveData<Boolean>()
    /**
     * Holds is_register, plus ref_no when the number is not yet registered.
     */
    val verifyOtpRes = MutableLiveData<BaseModel>()
    val registerRes = MutableLiveData<String>()
    val changePassOtpSendRes = MutableLiveData<String>()
    val changePassRes = MutableLiveData<String>()
    /**
     * Set to true when the server asks for an extra OTP step; the UI is then expected to call
     * validateLoginOtp.
     */
    val loginOtpRes = MutableLiveData<Boolean>()

    /**
     * When otp is empty, the "otp" key is left out of the body. Context is only needed for the
     * BaseSharePref writes. A status other than SUCCESS posts nothing from this method.
     */
    fun appLogin(password: String, otp: String = "", context: Context) {
        val obj = JSONObject()
        obj.put("password", password)
        obj.put("mobile", AppPref.getValue("user_mobile"))
        if (otp.isNotEmpty()) obj.put("otp", otp)
        postCall("api/android/user/login", obj) {
            if (getStringVal(it, "status") == "SUCCESS") {
                val jObj = it.getJSONObject("data")
                // An "otp" flag means the login still needs OTP verification
                if (jObj.has("otp")) {
                    // An "otp" key that is false means no verification is needed, so the user data
                    // is stored as usual.
                    if (jObj.getBoolean("otp")) {
                        loginOtpRes.postValue(true)
                    } else {
                        parseAuthResponse(jObj, context)
                    }
                } else {
                    val user = it.getJSONObject("data")
                    parseAuthResponse(user, context)
                }
            }
        }
    }

    /**
     * The writes run on Dispatchers.IO inside viewModelScope, so they are cancelled if the
     * ViewModel is cleared first. tryCatchBlock only surrounds the launch call; exceptions raised
     * later inside the coroutine are not thrown from launch.
     */
    private fun parseAuthResponse(
        jsonObject: JSONObject,
        context: Context
    ) {
        tryCatchBlock {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    AppPref.setValue("user_id", getStringVal(jsonObject, "id"))
                    // The same id goes to both stores. The mobile number is stored as
                    // "user_mobile" in AppPref but as "user_contact" in BaseSharePref.
                    BaseSharePref.setValue(context, "user_id", getStringVal(jsonObject, "id"))
                    AppPref.setValue("user_mobile", getStringVal(jsonObject, "mobile"))
                    BaseSharePref.setValue(context, "user_contact", getStringVal(jsonObject, "mobile"))
                    AppPref.setValue("agent_code", getStringVal(jsonObject, "agentcode"))
                    AppPref.setValue("user_name", getStringVal(jsonObject, "name"))
                    AppPref.setValue("user_email", getStringVal(jsonObject, "email"))
                    AppPref.setValue("mainwallet", getStringVal(jsonObject, "mainwallet"))
                    AppPref.setValue("microatmbalance", getStringVal(jsonObject, "microatmbalance"))
                    AppPref.setValue("nsdlwallet", getStringVal(jsonObject, "nsdlwallet"))
                    AppPref.setValue("aepsbalance", getStringVal(jsonObject, "aepsbalance"))
                    AppPref.setValue("investment_wallet", getStringVal(jsonObject, "investment_wallet"))
                    AppPref.setValue("lockedamount", getStringVal(jsonObject, "lockedamount"))
                    AppPref.setValue("shopname", getStringVal(jsonObject, "shopname"))
                    AppPref.setValue("address", getStringVal(jsonObject, "address"))
                    AppPref.setValue("city", getStringVal(jsonObject, "city"))
                    AppPref.setValue("state", getStringVal(jsonObject, "state"))
                    AppPref.setValue("pincode", getStringVal(jsonObject, "pincode"))
                    AppPref.setValue("pancard", getStringVal(jsonObject, "pancard"))
                    AppPref.setValue("profile", getStringVal(jsonObject, "profile"))
                    AppPref.setValue("account", getStringVal(jsonObject, "account"))
                    AppPref.setValue("bank", getStringVal(jsonObject, "bank"))
                    AppPref.setValue("ifsc", getStringVal(jsonObject, "ifsc"))
                    AppPref.setValue("id", getStringVal(jsonObject, "id"))
                    AppPref.setValue("app_token", getStringVal(jsonObject, "apptoken"))
                    AppPref.setValue("news", getStringVal(jsonObject, "news"))
                    AppPref.setValue("supportnumber", getStringVal(jsonObject, "supportnumber"))
                    AppPref.setValue("supportemail", getStringVal(jsonObject, "supportemail"))
                    // The logged-in flag is written last, after every profile and wallet field.
                    AppPref.setValue("user_logged_in", "YES")
                }
                // This runs after withContext returns, so observers see true only once all writes
                // are done.
                loginRes.postValue(true)
            }
        }
    }

    /**
     * Uses the same login endpoint as appLogin, sending the OTP and the stored Firebase token as
     * "uid". The reply may be wrapped in "data" or sent flat.
     */
    fun validateLoginOtp(otp: String) {
        val obj = JSONObject()
        obj.put("otp", otp)
        obj.put("mobile", AppPref.getValue("user_mobile"))
        obj.put("uid", AppPref.getValue("app_firebase_token"))
        postCall("api/android/user/login", obj) {
            tryCatchBlock {
                val jsonObject = if (it.has("data")) it.getJSONObject("data") else it
                // With is_register equal to "true", the token, name and email are stored and the
                // model carries only that flag. Any other value posts is_register together with
                // ref_no for the registration step. A missing key throws JSONException inside
                // tryCatchBlock, and any AppPref writes made before it stay in place.
                if (jsonObject.getString("is_register") == "true") {
                    AppPref.setValue("app_token", jsonObject.getString("accessToken"))
                    val user = jsonObject.getJSONObject("user")
                    AppPref.setValue("user_name", user.getString("name"))
                    AppPref.setValue("user_email", user.getString("email"))
                    AppPref.setValue("user_logged_in", "true")
                    verifyOtpRes.postValue(BaseModel(jsonObject.getString("is_register")))
                } else {
                    verifyOtpRes.postValue(
                        BaseModel(
                            jsonObject.getString("is_register"),
                            jsonObject.getString("ref_no")
                        )
                    )
                }
            }
        }
    }

    /**
     * The caller builds the whole body. Whatever getMessage returns is posted without checking the
     * status.
     */
    fun userRegister(param: JSONObject) {
        postCall("api/android/user/registration", param) {
            tryCatchBlock {
                registerRes.postValue(getMessage(it))
            }
        }
    }

    /**
     * This is the first step of the reset flow; changePassRequest then sends the verification body
     * that the caller builds. Unlike userRegister, neither callback is wrapped in tryCatchBlock.
     */
    fun getChangePasswordOtp(mobile: String) {
        val obj = JSONObject()
        obj.put("mobile", mobile)
        postCall("api/android/user/password/forget/sendotp", obj) {
            changePassOtpSendRes.postValue(getMessage(it))
        }
    }

    fun changePassRequest(obj: JSONObject) {
        postCall("api/android/user/password/forget/verify", obj) {
            changePassRes.postValue(getMessage(it))
        }
    }
}
