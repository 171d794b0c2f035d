/*
 * Stand-in for the money-transfer server, https://login.moneyservice.example/ (DmtRetrofitClient), which can't be
 * had. It shares the app's backend state (Backend.kt): a request is the retailer's whose session token it carries
 * as its bearer token, and a transfer debits that retailer's main wallet and is recorded for the app's DMT
 * statement. It keeps each retailer's remitters (seeded from the catalogue's "dmtRemitters"), their beneficiaries
 * and the limit each has used; the banks are the catalogue's "dmtBanks". A new remitter's OTP goes to the log.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object DmtServer {
    const val HOST = "login.moneyservice.example"
    private const val OTP = "remitter registration"

    class Remitter(val mobile: String, val fname: String, val lname: String, val pincode: String, val limit: BigDecimal) {
        @Volatile
        var used: BigDecimal = BigDecimal.ZERO
        val beneficiaries = CopyOnWriteArrayList<JSONObject>()
    }

    /** One retailer's remitters, by mobile. */
    class Book {
        val remitters = Collections.synchronizedMap(LinkedHashMap<String, Remitter>())
        val ids = AtomicInteger(1000)
    }

    // keyed by the retailer object, so Backend.reset() (new retailers) starts every book afresh
    private val books = Collections.synchronizedMap(WeakHashMap<Backend.Retailer, Book>())

    private fun book(r: Backend.Retailer): Book = synchronized(books) {
        books.getOrPut(r) {
            Book().apply {
                val seed = Backend.list("dmtRemitters")
                for (i in 0 until seed.length()) {
                    val s = seed.getJSONObject(i)
                    val remitter = Remitter(s.getString("mobile"), s.getString("fname"), s.getString("lname"),
                        s.getString("pincode"), BigDecimal(s.getString("limit")))
                    val benes = s.getJSONArray("beneficiaries")
                    for (j in 0 until benes.length()) remitter.beneficiaries += beneficiary(this, benes.getJSONObject(j))
                    remitters[remitter.mobile] = remitter
                }
            }
        }
    }

    private fun bank(id: String): JSONObject? = Backend.list("dmtBanks").let { banks ->
        (0 until banks.length()).map { banks.getJSONObject(it) }.firstOrNull { it.getString("bankid") == id }
    }

    /** A beneficiary as verification lists it, from its name, account, IFSC, bank id and mobile. */
    private fun beneficiary(book: Book, b: JSONObject): JSONObject = JSONObject()
        .put("beneid", book.ids.incrementAndGet())
        .put("benename", b.getString("benename"))
        .put("beneaccount", b.getString("beneaccount"))
        .put("beneifsc", b.getString("beneifsc"))
        .put("benebankid", b.getString("benebankid"))
        .put("benebank", bank(b.getString("benebankid"))?.getString("bankname") ?: "")
        .put("benemobile", b.getString("benemobile"))
        .put("benestatus", 1)
        .put("url", "")
        .put("verified", "0")

    private fun reply(status: String, message: String, data: Any? = null): JSONObject =
        JSONObject().put("statuscode", status).put("message", message).apply { if (data != null) put("data", data) }

    /** A request the server refuses before anything moves: an error status with the message. */
    private fun refuse(message: String, code: Int = 400) = StandIn.Reply(code, reply("ERR", message))

    /** The retailer whose session token the request carries as bearer token, and whose id it sends as user_id. */
    private fun route(path: String, handler: (StandIn.Call, Backend.Retailer) -> Any) = StandIn.route(HOST, "POST", path) { call ->
        val token = (call.header("Authorization") ?: "").removePrefix("Bearer ").trim()
        val r = Backend.retailers.firstOrNull { it.token != null && it.token == token }
        when {
            r == null -> refuse("Session expired, please log in again", 401)
            call.field("user_id") != r.id -> refuse("Invalid user")
            else -> handler(call, r)
        }
    }

    fun install() {
        route("api/android/user/xdmt/transaction") { call, r ->
            val book = book(r)
            val mobile = call.field("mobile")
            when (call.field("type")) {
                "verification" -> {
                    val remitter = book.remitters[mobile]
                    when {
                        !mobile.matches(Regex("[6-9]\\d{9}")) -> reply("ERR", "Enter a valid mobile number")
                        remitter == null -> {
                            Backend.sendOtp(OTP, mobile)
                            reply("RNF", "Remitter not registered, OTP sent to $mobile")
                        }
                        else -> reply("TXN", "Remitter found", remitterData(remitter))
                    }
                }
                "registration" -> when {
                    book.remitters.containsKey(mobile) -> reply("ERR", "Remitter already registered")
                    call.field("fname").isBlank() || call.field("lname").isBlank() -> reply("ERR", "Enter the remitter's first and last name")
                    !call.field("pincode").matches(Regex("\\d{6}")) -> reply("ERR", "Enter a valid pincode")
                    !Backend.checkOtp(OTP, mobile, call.field("otp")) -> reply("ERR", "Invalid OTP")
                    else -> {
                        val remitter = Remitter(mobile, call.field("fname").trim(), call.field("lname").trim(),
                            call.field("pincode"), BigDecimal(25000))
                        book.remitters[mobile] = remitter
                        val limit = remitter.limit.toInt().toString()
                        reply("TXN", "Remitter registered", JSONObject().put("statuscode", "TXN").put("message", "Remitter registered")
                            .put("total_limit", limit).put("used_limit", "0").put("availlimit", limit).put("Data", JSONArray()))
                    }
                }
                "getbank" -> reply("TXN", "Bank list", Backend.list("dmtBanks"))
                "addbeneficiary" -> {
                    val remitter = book.remitters[mobile]
                    val bank = bank(call.field("benebank"))
                    val ifsc = call.field("beneifsc").trim().uppercase()
                    when {
                        remitter == null -> reply("ERR", "Remitter not registered")
                        bank == null -> reply("ERR", "Select the beneficiary's bank")
                        !ifsc.matches(Regex("[A-Z]{4}0[A-Z0-9]{6}")) || !ifsc.startsWith(bank.getString("bankcode")) ->
                            reply("ERR", "Invalid IFSC for ${bank.getString("bankname")}")
                        !call.field("beneaccount").matches(Regex("\\d{9,18}")) -> reply("ERR", "Enter a valid account number")
                        call.field("benename").isBlank() -> reply("ERR", "Enter the account holder's name")
                        !call.field("benemobile").matches(Regex("[6-9]\\d{9}")) -> reply("ERR", "Enter a valid beneficiary mobile number")
                        remitter.beneficiaries.any { it.getString("beneaccount") == call.field("beneaccount") && it.getString("beneifsc") == ifsc } ->
                            reply("ERR", "Beneficiary already added")
                        else -> {
                            val bene = beneficiary(book, JSONObject().put("benename", call.field("benename").trim())
                                .put("beneaccount", call.field("beneaccount")).put("beneifsc", ifsc)
                                .put("benebankid", bank.getString("bankid")).put("benemobile", call.field("benemobile")))
                            remitter.beneficiaries += bene
                            reply("TXN", "Beneficiary added", bene.getInt("beneid").toString())
                        }
                    }
                }
                "transfer" -> transfer(call, r, book)
                else -> refuse("Unknown request type")
            }
        }
        route("api/android/user/xdmt/delete/bene") { call, r ->
            val id = call.field("id").toIntOrNull()
            val remitter = book(r).remitters.values.toList().firstOrNull { m -> m.beneficiaries.any { it.getInt("beneid") == id } }
            if (call.field("type") != "delete" || remitter == null) reply("ERR", "Beneficiary not found")
            else {
                remitter.beneficiaries.removeIf { it.getInt("beneid") == id }
                reply("TXN", "Beneficiary deleted", "")
            }
        }
    }

    private fun remitterData(m: Remitter): JSONObject = JSONObject()
        .put("name", m.fname).put("custlastname", m.lname).put("custmobile", m.mobile).put("pincode", m.pincode)
        .put("address", "").put("dob", "").put("isairtellive", "0")
        .put("totallimit", m.limit.toInt().toString()).put("usedlimit", m.used.toInt())
        .put("beneficiary", JSONArray(m.beneficiaries.toList()))

    /** Sends money: the TPIN, the remitter's beneficiary, whole rupees within the remitter's limit and the retailer's main wallet. */
    private fun transfer(call: StandIn.Call, r: Backend.Retailer, book: Book): Any {
        val remitter = book.remitters[call.field("mobile")] ?: return refuse("Remitter not registered")
        val bene = remitter.beneficiaries.firstOrNull {
            it.getString("beneaccount") == call.field("beneaccount") && it.getString("beneifsc") == call.field("beneifsc")
        } ?: return refuse("Beneficiary not found")
        val amount = Backend.amount(call.field("amount"))
        val refusal = when {
            call.field("tpin") != r.tpin -> "Invalid TPIN"
            amount == null || amount.stripTrailingZeros().scale() > 0 -> "Enter an amount in whole rupees"
            remitter.used + amount > remitter.limit -> "Amount exceeds the remitter's available limit of ${Backend.money(remitter.limit - remitter.used)}"
            else -> Backend.debit(r, "main", amount)
        }
        if (refusal != null) return refuse(refusal)
        amount!!
        remitter.used += amount
        val now = Date()
        val txnid = Backend.newId("DMT")
        val rrn = (100000000000L + Backend.txns.size * 7919L + now.time % 100000000L).toString()
        val message = "Rs ${amount.toInt()} sent to ${bene.getString("benename")}"
        val bankName = bene.getString("benebank")
        Backend.record(r, "dmtstatement", amount, "success", JSONObject()
            .put("id", Backend.txns.size + 1).put("txnid", txnid).put("refno", rrn).put("payid", rrn).put("apitxnid", rrn)
            .put("amount", amount.toInt()).put("charge", 0).put("gst", 0).put("tds", 0).put("profit", 0)
            .put("adminprofit", 0).put("disprofit", 0).put("mdprofit", 0).put("wprofit", 0)
            .put("balance", r.balance("main").toInt()).put("status", "success").put("remark", message)
            .put("mobile", remitter.mobile).put("sendername", "${remitter.fname} ${remitter.lname}")
            .put("number", bene.getString("beneaccount")).put("phone", bene.getString("benemobile"))
            .put("option1", bene.getString("benename")).put("option2", remitter.fname).put("option3", bankName)
            .put("option4", bene.getString("beneifsc")).put("fundbank", "").put("description", "Money transfer to ${bene.getString("benename")}")
            .put("api_id", 1).put("apicode", "XDMT").put("apiname", "Money Transfer").put("provider_id", bene.getString("benebankid").toInt())
            .put("providername", bankName).put("product", "dmt").put("rtype", "main").put("trans_type", "debit").put("via", "app")
            .put("user_id", r.id.toInt()).put("username", r.profile.optString("name")).put("agentname", r.profile.optString("name"))
            .put("shopname", r.profile.optString("shopname"))
            .put("created_at", Backend.date(now)).put("updated_at", Backend.date(now)), txnid)
        return JSONObject().put("statuscode", "TXN").put("message", "Transaction successful")
            .put("data", JSONObject().put("amount", amount.toInt()).put("message", message).put("rrn", rrn).put("status", "SUCCESS"))
            .put("reciept", JSONObject().put("merchant_name", r.profile.optString("shopname")).put("payment_mode", "IMPS")
                .put("recever_name", bene.getString("benename")).put("txn_date", Backend.date(now, "dd MMM yyyy, hh:mm a"))
                .put("txnid", txnid))
    }
}
