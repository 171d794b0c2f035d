/*
 * Stand-in for the retailer app's backend, https://login.paygateway.example/ (NetworkCall, NCallExternal), which
 * can't be had: the state it keeps while it runs (retailers with their password, TPIN, profile and wallets, their
 * bank accounts, fund requests and every transaction), its catalogue (catalogue.json beside this file) and the
 * rules every endpoint shares (the session token, OTPs, wallet moves, the record the statements list). The
 * money-transfer, AEPS and micro-ATM stand-ins share this state. The endpoints are in the *Api.kt files beside it.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random

object Backend {
    const val HOST = "login.paygateway.example"

    /** A retailer: [profile] holds the fields login hands back (name, email, shop, address, ...). */
    class Retailer(val id: String, val mobile: String, var password: String, var tpin: String, val profile: JSONObject) {
        @Volatile
        var token: String? = null
        val wallets = ConcurrentHashMap<String, BigDecimal>()
        val banks = CopyOnWriteArrayList<JSONObject>()

        fun balance(wallet: String): BigDecimal = wallets[wallet] ?: BigDecimal.ZERO
    }

    /** One transaction as the statements list it: [type] is the report type, [row] the fields its rows read. */
    class Txn(val id: String, val retailer: Retailer, val type: String, @Volatile var status: String,
              val amount: BigDecimal, val row: JSONObject, val time: Date = Date())

    /** A job the backend opened for an SDK (AEPS, micro-ATM): its transaction once made; [closed] once the app reported it. */
    open class Job(val retailer: Retailer, val clientRefId: String) {
        @Volatile
        var txn: Txn? = null

        @Volatile
        var closed = false
    }

    val retailers = CopyOnWriteArrayList<Retailer>()
    val txns = CopyOnWriteArrayList<Txn>()
    private val otps = ConcurrentHashMap<String, String>()
    private val ids = AtomicLong()

    @Volatile
    lateinit var catalogue: JSONObject
        private set

    /** Starts the servers (once) and puts the state back to what the catalogue holds, with an empty log. */
    fun start() {
        reset()
        StandIn.start()
    }

    @Synchronized
    fun reset() {
        catalogue = JSONObject(javaClass.getResourceAsStream("/backend/catalogue.json")!!.readBytes().toString(Charsets.UTF_8))
        retailers.clear()
        txns.clear()
        otps.clear()
        StandIn.log.clear()
        val seed = catalogue.getJSONArray("retailers")
        for (i in 0 until seed.length()) {
            val r = seed.getJSONObject(i)
            addRetailer(r.getString("mobile"), r.getString("password"), r.getString("tpin"), r.getJSONObject("profile")).apply {
                val w = r.getJSONObject("wallets")
                w.keys().forEach { wallets[it] = BigDecimal(w.getString(it)) }
            }
        }
    }

    fun addRetailer(mobile: String, password: String, tpin: String, profile: JSONObject): Retailer =
        Retailer((retailers.size + 1).toString(), mobile, password, tpin, profile).also { r ->
            listOf("main", "aeps", "commission", "reward").forEach { r.wallets[it] = BigDecimal.ZERO }
            retailers += r
        }

    fun retailer(mobile: String): Retailer? = retailers.firstOrNull { it.mobile == mobile }

    /** The retailer whose session a request carries (headers apptoken and user_id, as NetworkCall sends them). */
    fun session(call: StandIn.Call): Retailer? {
        val token = token(call)
        return retailers.firstOrNull { it.token != null && it.token == token }
    }

    private fun token(call: StandIn.Call): String = call.header("apptoken") ?: call.field("apptoken").ifEmpty { call.field("token") }

    /** An endpoint of the backend that anyone may call (login, registration, forgotten password). */
    fun open(method: String, path: String, handler: (StandIn.Call) -> Any) = StandIn.route(HOST, method, path, handler)

    /**
     * An endpoint that needs a logged-in retailer, as the server guards it: a request without a session token gets HTTP
     * 401, one whose session has ended (logged out, password changed, logged in again elsewhere) the status UNAUTHORIZED.
     */
    fun route(method: String, path: String, handler: (StandIn.Call, Retailer) -> Any) = StandIn.route(HOST, method, path) { call ->
        if (token(call).isBlank()) StandIn.Reply(401, JSONObject().put("status", "UNAUTHORIZED").put("message", "Please log in to continue"))
        else session(call)?.let { handler(call, it) }
            ?: JSONObject().put("status", "UNAUTHORIZED").put("message", "Session expired, please log in again")
    }

    fun ok(message: String, data: Any? = null): JSONObject =
        JSONObject().put("status", "SUCCESS").put("message", message).apply { if (data != null) put("data", data) }

    fun fail(message: String, status: String = "FAILED"): JSONObject = JSONObject().put("status", status).put("message", message)

    /** Sends a new 6-digit OTP for [purpose] to [mobile] (written to the stand-in's log). */
    fun sendOtp(purpose: String, mobile: String): String {
        val otp = Random.nextInt(100000, 1000000).toString()
        otps["$purpose:$mobile"] = otp
        StandIn.sms(mobile, "$otp is your OTP for $purpose")
        return otp
    }

    /** Checks an OTP; a right one is used up. */
    fun checkOtp(purpose: String, mobile: String, otp: String): Boolean = otps.remove("$purpose:$mobile", otp)

    /** Closes the [job] that the app or SDK reports, answering the status its server recorded. */
    fun close(job: Job): JSONObject {
        job.closed = true
        return ok("Transaction updated", JSONObject().put("clientRefId", job.clientRefId).put("status", job.txn?.status ?: "FAILED"))
    }

    /** The retailer whose SDK keys ([keys], by retailer id) the request's appId and appSecret headers carry. */
    fun appRetailer(keys: Map<String, JSONObject>, call: StandIn.Call): Retailer? = keys.entries.firstOrNull { (_, k) ->
        k.getString("appId") == call.header("appId") && k.getString("appSecret") == call.header("appSecret")
    }?.let { (id, _) -> retailers.firstOrNull { it.id == id } }

    fun newId(prefix: String) = prefix + System.currentTimeMillis() % 100000000 + ids.incrementAndGet()

    fun newToken(): String = UUID.randomUUID().toString()

    /** An amount as the app sends it ("100", "100.5"); null when it is not a positive number. */
    fun amount(text: String): BigDecimal? = text.trim().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }

    fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** Moves [amount] out of a wallet; the message to answer when the wallet holds too little, else null. */
    @Synchronized
    fun debit(r: Retailer, wallet: String, amount: BigDecimal): String? {
        if (r.balance(wallet) < amount) return "Insufficient balance in your ${wallet} wallet"
        r.wallets[wallet] = r.balance(wallet) - amount
        return null
    }

    @Synchronized
    fun credit(r: Retailer, wallet: String, amount: BigDecimal) {
        r.wallets[wallet] = r.balance(wallet) + amount
    }

    /** Records a transaction for the statement of [type] (the report type the app asks for); [row] holds the fields its rows read. */
    fun record(r: Retailer, type: String, amount: BigDecimal, status: String, row: JSONObject, id: String = newId("TXN")): Txn {
        val txn = Txn(id, r, type, status, amount, row)
        txns += txn
        return txn
    }

    fun date(d: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern, Locale.US).format(d)

    /** The catalogue's list under [key]. */
    fun list(key: String): JSONArray = catalogue.optJSONArray(key) ?: JSONArray()
}
