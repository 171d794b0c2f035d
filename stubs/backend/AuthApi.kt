/* Part of the app's backend stand-in (Backend.kt): sign in, forgotten password, registration, password and TPIN changes, log out. */
package backend

import org.json.JSONObject
import kotlin.random.Random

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
        // forgotten password: an OTP to the registered number, then the new password with it; the old session ends
        Backend.open("POST", "api/android/user/password/forget/sendotp") { call ->
            val r = Backend.retailer(call.field("mobile")) ?: return@open Backend.fail("Mobile number is not registered")
            Backend.sendOtp("password", r.mobile)
            Backend.ok("OTP sent to your registered mobile number")
        }
        Backend.open("POST", "api/android/user/password/forget/verify") { call ->
            val r = Backend.retailer(call.field("mobile"))
            when {
                r == null -> Backend.fail("Mobile number is not registered")
                call.field("password").isBlank() -> Backend.fail("Please enter the new password")
                !Backend.checkOtp("password", r.mobile, call.field("otp")) -> Backend.fail("Invalid OTP")
                else -> {
                    r.password = call.field("password")
                    r.token = null
                    Backend.ok("Password reset successfully, please login with the new password")
                }
            }
        }
        // a new retailer: every field filled, a number not yet registered; the first password goes to the number by SMS
        Backend.open("POST", "api/android/user/registration") { call ->
            val fields = listOf("mobile", "name", "email", "shopname", "pancard", "aadhaarcard", "state", "city", "address", "pincode")
            val missing = fields.firstOrNull { call.field(it).isBlank() }
            when {
                call.field("slug") != "retailer" -> Backend.fail("Only retailers can register here")
                missing != null -> Backend.fail("The $missing field is required")
                Backend.retailer(call.field("mobile")) != null -> Backend.fail("Mobile number is already registered")
                else -> {
                    val profile = JSONObject()
                    fields.drop(1).forEach { profile.put(it, call.field(it)) }
                    listOf("profile", "account", "bank", "ifsc", "news").forEach { profile.put(it, "") }
                    listOf("microatmbalance", "nsdlwallet", "investment_wallet", "lockedamount").forEach { profile.put(it, "0.00") }
                    val password = Random.nextInt(10000000, 100000000).toString()
                    // no TPIN yet: the retailer sets one in the profile (reset TPIN) before paying
                    val r = Backend.addRetailer(call.field("mobile"), password, "", profile)
                    profile.put("agentcode", "RT" + (1000 + r.id.toInt()))
                    StandIn.sms(r.mobile, "Welcome ${r.profile.getString("name")}, your password is $password")
                    Backend.ok("Registration successful, your password has been sent to your mobile number")
                }
            }
        }
        Backend.route("POST", "api/android/user/password/change") { call, r ->
            if (r.password != call.field("oldpassword")) Backend.fail("Old password is incorrect")
            else if (call.field("password").isBlank()) Backend.fail("Please enter the new password")
            else {
                r.password = call.field("password")
                r.token = null
                Backend.ok("Password changed successfully")
            }
        }
        // the TPIN that payments check: an OTP to the retailer's number, then the new TPIN (4 digits, confirmed) with it
        Backend.route("POST", "api/android/user/tpin/sendotp") { _, r ->
            Backend.sendOtp("tpin", r.mobile)
            Backend.ok("OTP sent to your registered mobile number")
        }
        Backend.route("POST", "api/android/user/tpin/verify") { call, r ->
            val tpin = call.field("tpin")
            when {
                !Regex("\\d{4}").matches(tpin) -> Backend.fail("TPIN must be 4 digits")
                tpin != call.field("tpin_confirmation") -> Backend.fail("TPIN and confirm TPIN do not match")
                !Backend.checkOtp("tpin", r.mobile, call.field("otp")) -> Backend.fail("Invalid OTP")
                else -> {
                    r.tpin = tpin
                    Backend.ok("TPIN changed successfully")
                }
            }
        }
        Backend.route("POST", "api/android/user/logout") { _, r ->
            r.token = null
            Backend.ok("Logged out successfully")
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
