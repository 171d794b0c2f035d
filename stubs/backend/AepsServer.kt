/*
 * Stand-in for the AEPS SDK's server, https://api.aepsgateway.example/ (welsabex network/NetworkModule.kt), which can't
 * be had. It shares the app backend's state (Backend.kt): the retailers, whose keys (appId, appSecret) and client
 * reference ids the backend hands out at aeps/transaction/initiate (AepsApi.kt) and this server checks, their AEPS
 * wallets and the transactions the statements list. It keeps the merchants by mobile with their onboarding status
 * (none yet: NEW; PENDING until the DIGIO KYC at the link it gives is done; EKYC until the OTP and the merchant's
 * fingerprint are verified; ACTIVE) and the customers' bank accounts by Aadhaar and bank IIN (catalogue "aepsAccounts"):
 * balance enquiry, mini statement, cash withdrawal and Aadhaar Pay, which lower the account and credit the retailer's
 * AEPS wallet. A transaction needs the merchant's two factor authentication of the day. Every POST is a form,
 * answered {status, message, data}; the eKYC OTP is written to the log.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

object AepsServer {
    const val HOST = "api.aepsgateway.example"

    /** The server's state; made afresh with the backend's (each Backend.reset loads a new catalogue). */
    private class State(val catalogue: JSONObject) {
        val keys = ConcurrentHashMap<String, JSONObject>()
        val sessions = ConcurrentHashMap<String, Backend.Job>()
        val merchants = ConcurrentHashMap<String, JSONObject>()
        val accounts = catalogue.optJSONArray("aepsAccounts") ?: JSONArray()

        init {
            val seed = catalogue.optJSONArray("aepsMerchants") ?: JSONArray()
            for (i in 0 until seed.length()) seed.getJSONObject(i).let { merchants[it.getString("mobile")] = it }
        }
    }

    @Volatile
    private var current: State? = null

    private fun state(): State = synchronized(this) {
        current?.takeIf { it.catalogue === Backend.catalogue } ?: State(Backend.catalogue).also { current = it }
    }

    /** The retailer's keys for this server, made at its first AEPS job. */
    fun keys(r: Backend.Retailer): JSONObject = state().keys.getOrPut(r.id) {
        JSONObject().put("appId", "AEPS" + r.id + r.mobile.takeLast(4)).put("appSecret", Backend.newToken())
    }

    /** Opens a new AEPS job (a client reference id) for the retailer. */
    fun open(r: Backend.Retailer): Backend.Job = Backend.Job(r, Backend.newId("AEPS")).also { state().sessions[it.clientRefId] = it }

    /** The retailer's job under [clientRefId], or null. */
    fun session(r: Backend.Retailer, clientRefId: String): Backend.Job? = state().sessions[clientRefId]?.takeIf { it.retailer === r }

    /** A POST of the SDK for the retailer whose keys it carries and whose mobile it names, with its merchant (if any). */
    private fun post(path: String, handler: (StandIn.Call, Backend.Retailer, JSONObject?) -> JSONObject) =
        StandIn.route(HOST, "POST", path) { call ->
            val r = Backend.appRetailer(state().keys, call)
            when {
                r == null -> Backend.fail("Invalid appId or appSecret")
                (call.params["mobile"] ?: call.field("mobile")) != r.mobile -> Backend.fail("Mobile number is not registered with this app")
                else -> handler(call, r, state().merchants[r.mobile])
            }
        }

    private fun status(m: JSONObject?) = m?.optString("status") ?: "NEW"

    private val PAN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")
    private val AADHAAR = Regex("[0-9]{12}")

    /** Why the PID block of a capture can't be used, or null: it needs errCode 0 and the captured data. */
    private fun pidError(call: StandIn.Call): String? {
        val pid = call.field("pidData")
        return when {
            !pid.contains("errCode=\"0\"") -> "Biometric capture failed, please capture again"
            !Regex("<Data type=\"[XP]\">[^<]+</Data>").containsMatchIn(pid) -> "Invalid biometric data"
            else -> null
        }
    }

    private fun kycPage(body: String) = StandIn.Reply(200, "<html><body>$body</body></html>".toByteArray(), "text/html")

    fun install() {
        post("sdk/v1/aeps/merchant/{mobile}") { _, r, m ->
            val data = JSONObject().put("mobile", r.mobile).put("status", status(m))
            if (m != null) listOf("merchantLoginId", "fullName", "email").forEach { data.put(it, m.optString(it)) }
            Backend.ok("Merchant status", data)
        }

        // onboarding: the merchant's details, then the DIGIO KYC at the link given
        post("sdk/v1/digio/kyc") { call, r, m ->
            val pan = call.field("pan")
            when {
                m != null -> Backend.fail("Merchant is already onboarded")
                call.field("name").isBlank() || !call.field("email").contains('@') -> Backend.fail("Enter the merchant's name and email")
                !pan.matches(PAN) -> Backend.fail("Invalid PAN")
                !call.field("aadhaar").matches(AADHAAR) -> Backend.fail("Invalid Aadhaar number")
                else -> {
                    val kid = Backend.newId("KID")
                    state().merchants[r.mobile] = JSONObject().put("mobile", r.mobile).put("merchantLoginId", "AM" + r.id)
                        .put("fullName", call.field("name")).put("email", call.field("email")).put("pan", pan)
                        .put("aadhaar", call.field("aadhaar")).put("status", "PENDING").put("kid", kid)
                    Backend.ok("Complete your KYC", JSONObject().put("kid", kid).put("url", "https://$HOST/digio/kyc/$kid"))
                }
            }
        }
        // the DIGIO KYC page, which the merchant opens in the browser; submitting it completes the KYC
        StandIn.route(HOST, "GET", "digio/kyc/{kid}") { call ->
            val m = state().merchants.values.firstOrNull { it.optString("kid") == call.params["kid"] }
            if (m == null) StandIn.Reply(404, "<html><body>Unknown KYC request</body></html>".toByteArray(), "text/html")
            else kycPage("<h1>KYC of ${m.getString("fullName")}</h1><form method=\"post\"><button>Complete KYC</button></form>")
        }
        StandIn.route(HOST, "POST", "digio/kyc/{kid}") { call ->
            val m = state().merchants.values.firstOrNull { it.optString("kid") == call.params["kid"] && status(it) == "PENDING" }
            m?.put("status", "EKYC")
            kycPage(if (m == null) "No pending KYC request" else "KYC completed. Return to the app.")
        }

        // eKYC: an OTP, then the merchant's finger
        post("sdk/v1/aeps/sendOTP") { call, r, m ->
            when {
                status(m) != "EKYC" -> Backend.fail("eKYC is not due for this merchant")
                call.field("aadhaar") != m!!.optString("aadhaar") || call.field("pan") != m.optString("pan") ->
                    Backend.fail("Aadhaar or PAN does not match the onboarding details")
                else -> {
                    m.put("encodeFPTxnId", Backend.newId("FP")).put("primaryKeyId", Backend.newId("PK")).put("otpVerified", false)
                    Backend.sendOtp("AEPS eKYC", r.mobile)
                    Backend.ok("OTP sent", JSONObject().put("encodeFPTxnId", m.get("encodeFPTxnId")).put("primaryKeyId", m.get("primaryKeyId")))
                }
            }
        }
        fun ekycIds(call: StandIn.Call, m: JSONObject?) = status(m) == "EKYC" &&
            call.field("encodeFPTxnId") == m!!.optString("encodeFPTxnId") && call.field("primaryKeyId") == m.optString("primaryKeyId")
        post("sdk/v1/aeps/validateOTP") { call, r, m ->
            when {
                !ekycIds(call, m) -> Backend.fail("Invalid eKYC request")
                !Backend.checkOtp("AEPS eKYC", r.mobile, call.field("otp")) -> Backend.fail("Invalid OTP")
                else -> {
                    m!!.put("otpVerified", true)
                    Backend.ok("OTP verified", JSONObject().put("encodeFPTxnId", m.get("encodeFPTxnId")).put("primaryKeyId", m.get("primaryKeyId")))
                }
            }
        }
        post("sdk/v1/aeps/ekycBioMetric") { call, _, m ->
            val pidError = pidError(call)
            when {
                !ekycIds(call, m) || !m!!.optBoolean("otpVerified") -> Backend.fail("Verify the OTP first")
                pidError != null -> Backend.fail(pidError)
                else -> {
                    m.put("status", "ACTIVE")
                    Backend.ok("eKYC completed successfully")
                }
            }
        }

        StandIn.route(HOST, "GET", "v1/common/bank") { call ->
            if (Backend.appRetailer(state().keys, call) == null) Backend.fail("Invalid appId or appSecret") else Backend.ok("Banks", Backend.list("aepsBanks"))
        }

        // the merchant's two factor authentication of the day, with the merchant's own finger
        post("sdk/v1/aeps/2fa") { call, r, m ->
            val pidError = pidError(call)
            when {
                status(m) != "ACTIVE" -> Backend.fail("Merchant is not active")
                session(r, call.field("clientRefId"))?.takeIf { !it.closed && it.txn == null } == null -> Backend.fail("Invalid clientRefId")
                call.field("aadhaarNo") != m!!.optString("aadhaar") -> Backend.fail("Aadhaar number does not match the merchant's")
                pidError != null -> Backend.fail(pidError)
                else -> {
                    m.put("twoFactorDay", Backend.date(Date(), "yyyy-MM-dd"))
                    Backend.ok("Two factor authentication successful")
                }
            }
        }

        post("sdk/v1/aeps/txn") { call, r, m ->
            val session = session(r, call.field("clientRefId"))?.takeIf { !it.closed && it.txn == null }
            val type = call.field("transactionType")
            val pidError = pidError(call)
            when {
                status(m) != "ACTIVE" -> Backend.fail("Merchant is not active")
                session == null -> Backend.fail("Invalid clientRefId")
                type !in listOf("CW", "BE", "MS", "AP") -> Backend.fail("Invalid transaction type")
                pidError != null -> Backend.fail(pidError)
                else -> transaction(call, session, m!!, type)
            }
        }
    }

    /** A transaction of the job: done at the customer's bank, or refused; recorded for the AEPS statement either way. */
    private fun transaction(call: StandIn.Call, session: Backend.Job, m: JSONObject, type: String): JSONObject {
        val r = session.retailer
        val aadhaar = call.field("aadhaarNo")
        val bank = call.field("transactionBank")
        val withAmount = type == "CW" || type == "AP"
        val amount = if (withAmount) Backend.amount(call.field("transactionAmount")) else BigDecimal.ZERO
        val account = (0 until state().accounts.length()).map { state().accounts.getJSONObject(it) }
            .firstOrNull { it.getString("aadhaar") == aadhaar && it.getString("iin") == call.field("bankIin") }
        val now = Date()
        val rrn = (now.time % 1000000000000L).toString().padStart(12, '0')
        val error = synchronized(this) {
            val balance = account?.let { BigDecimal(it.getString("balance")) }
            when {
                m.optString("twoFactorDay") != Backend.date(now, "yyyy-MM-dd") -> "Merchant's two factor authentication (2FA) is not done today"
                account == null || balance == null -> "Aadhaar number is not linked with $bank"
                amount == null -> "Invalid amount"
                balance < amount -> "Insufficient balance in the customer's account"
                else -> {
                    if (withAmount) {
                        account.put("balance", Backend.money(balance - amount))
                        account.getJSONArray("statement").put(JSONObject().put("date", Backend.date(now, "dd/MM/yyyy"))
                            .put("txnType", "Dr").put("amount", Backend.money(amount)))
                    }
                    null
                }
            }
        }
        val masked = "XXXXXXXX" + aadhaar.takeLast(4)
        val data = JSONObject().put("transactionType", type).put("rrn", rrn).put("transactionBank", bank)
            .put("aadhaarNo", masked).put("mobileNo", call.field("mobileNo"))
            .put("transactionAmount", Backend.money(amount ?: BigDecimal.ZERO))
            .put("clientRefId", session.clientRefId).put("orderRefId", Backend.newId("ORD"))
        if (error == null) {
            data.put("bankAccountBalance", account!!.getString("balance"))
            if (type == "MS") data.put("miniStatement", account.getJSONArray("statement").let { s ->
                JSONArray((s.length() - 1 downTo maxOf(0, s.length() - 10)).map { s.get(it) })
            })
        }
        val status = if (error == null) "SUCCESS" else "FAILED"
        val time = Backend.date(now)
        session.txn = Backend.record(r, "aepsStatement", amount ?: BigDecimal.ZERO, status, JSONObject()
            .put("merchantCode", r.profile.optString("agentcode")).put("txnMode", "AEPS").put("bankName", bank)
            .put("txnType", type).put("mobileNo", data.getString("mobileNo")).put("message", error ?: "Transaction Successful")
            .put("accountNumber", masked).put("txnDateTime", time).put("rrn", if (error == null) rrn else "")
            .put("createdAt", time).put("updatedAt", time).put("payAmount", data.getString("transactionAmount"))
            .put("txnAmount", data.getString("transactionAmount")).put("txnValue", data.getString("transactionAmount"))
            .put("operatorRefId", data.getString("orderRefId")).put("orderRefId", data.getString("orderRefId"))
            .put("accountBalance", data.optString("bankAccountBalance")).put("txnId", session.clientRefId)
            .put("status", status.lowercase()), session.clientRefId)
        if (error != null) return Backend.fail(error)
        if (withAmount) {
            Backend.credit(r, "aeps", amount!!)
            Backend.record(r, "aepsWalletStatement", amount, "SUCCESS", JSONObject()
                .put("txnid", session.clientRefId).put("payid", rrn).put("refno", rrn).put("mobile", data.getString("mobileNo"))
                .put("aadhar", masked).put("aepstype", type).put("amount", Backend.money(amount))
                .put("balance", Backend.money(r.balance("aeps"))).put("charge", "0.00").put("profit", "0.00")
                .put("type", "credit").put("trans_type", "credit").put("product", "aeps").put("bank", bank)
                .put("description", "AEPS ${if (type == "CW") "cash withdrawal" else "Aadhaar Pay"} of ${Backend.money(amount)}")
                .put("remark", "AEPS credit").put("user_id", r.id).put("merchant_code", r.profile.optString("agentcode"))
                .put("status", "success").put("created_at", time).put("updated_at", time))
        }
        return Backend.ok("Transaction Successful", data)
    }
}
