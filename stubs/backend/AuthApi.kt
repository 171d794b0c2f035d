/* Part of the app's backend stand-in (Backend.kt): sign in. */
package backend

import org.json.JSONObject

object AuthApi {
    fun install() {
        // mobile + password; a retailer whose profile asks for it ("otp_login") must then send the OTP it is sent
        Backend.open("POST", "api/android/user/login") { call ->
            val r = Backend.retailer(call.field("mobile"))
            val otp = call.field("otp")
            when {
                r == null || r.password != call.field("password") -> Backend.fail("Invalid mobile number or password")
                r.profile.optBoolean("otp_login") && otp.isEmpty() -> {
                    Backend.sendOtp("login", r.mobile)
                    Backend.ok("OTP sent to your mobile", JSONObject().put("otp", true))
                }
                r.profile.optBoolean("otp_login") && !Backend.checkOtp("login", r.mobile, otp) -> Backend.fail("Invalid OTP")
                else -> {
                    r.token = Backend.newToken()
                    Backend.ok("Login successful", user(r))
                }
            }
        }
    }

    /** The retailer's data as login hands it back. */
    fun user(r: Backend.Retailer): JSONObject {
        val support = Backend.catalogue.getJSONObject("support")
        return JSONObject(r.profile.toString()).apply {
            remove("otp_login")
            put("id", r.id)
            put("mobile", r.mobile)
            put("mainwallet", Backend.money(r.balance("main")))
            put("aepsbalance", Backend.money(r.balance("aeps")))
            put("apptoken", r.token)
            put("supportnumber", support.getString("number"))
            put("supportemail", support.getString("email"))
        }
    }
}
