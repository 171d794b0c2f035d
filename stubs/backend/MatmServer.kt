/*
 * Stand-in for the micro-ATM SDK's two servers, which can't be had: https://sdk.matmgateway.example/api/v1/ (pritelio
 * network/NetworkModule.kt, for XMatmTxn) and https://microatm.posgateway.example/api/ (com.eldevex.microatmsdk
 * Utils.BASE_URL, for the terminal screens). Both share the app backend's state (Backend.kt): the retailers, whose keys
 * (appId, appSecret) and jobs (client reference ids) the backend hands out at matm/transaction/initiate (MatmApi.kt),
 * their AEPS wallets, which a cash withdrawal credits, and the transactions the statements list.
 * - SDK server: form POSTs with the appId and appSecret headers, answered {status, message, data}. matm/init checks the
 *   caller's job and makes its order (orderRefId) with the merchant's login for the POS server; matm/update takes the
 *   outcome and closes the job.
 * - POS server: each body is AES-GCM under a session key that the eskey header carries under the server's RSA key (the
 *   private half is eldevex_server_private_key.der beside this file, the public half res/raw/eldevex_server_public_key.der),
 *   the hash header the SHA-256 of the plain text; answered with plain JSON {status: true|false, message, ...}. It logs
 *   the merchant in, binds a terminal to the first merchant that verifies it, hands it the EMV parameters (catalogue
 *   "matmEmv") and fresh keys, and runs the order's balance enquiry or cash withdrawal from the card the terminal read
 *   and its PIN block (ISO format 0 under the terminal's main key), against the card accounts (catalogue "matmCards":
 *   PAN, PIN, bank, balance).
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

object MatmServer {
    const val SDK_HOST = "sdk.matmgateway.example"
    const val POS_HOST = "microatm.posgateway.example"

    /** One micro-ATM job the backend opened: the type (BE/CW) and amount asked, the order made for it, its transaction. */
    class Session(retailer: Backend.Retailer, clientRefId: String, val type: String, val amount: BigDecimal) :
        Backend.Job(retailer, clientRefId) {
        @Volatile
        var orderRefId: String? = null

        /** The terminal that started the order's transaction. */
        @Volatile
        var terminal: String? = null
    }

    /** A terminal bound to a merchant; once set up, its main (PIN) key in clear and its DUKPT KSN. */
    private class Terminal(val serial: String, val merchantCode: String) {
        @Volatile
        var mainKey: ByteArray? = null

        @Volatile
        var ksn: String? = null
    }

    /** The servers' state; made afresh with the backend's (each Backend.reset loads a new catalogue). */
    private class State(val catalogue: JSONObject) {
        val keys = ConcurrentHashMap<String, JSONObject>()
        val sessions = ConcurrentHashMap<String, Session>()
        val terminals = ConcurrentHashMap<String, Terminal>()
        val logins: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val cards = catalogue.optJSONArray("matmCards") ?: JSONArray()
    }

    @Volatile
    private var current: State? = null

    private fun state(): State = synchronized(this) {
        current?.takeIf { it.catalogue === Backend.catalogue } ?: State(Backend.catalogue).also { current = it }
    }

    private val serverKey: PrivateKey by lazy {
        val der = javaClass.getResourceAsStream("/backend/eldevex_server_private_key.der")!!.use { it.readBytes() }
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(der))
    }

    private val random = SecureRandom()

    /** The retailer's keys for the SDK server and its merchant login for the POS server, made at its first job. */
    fun keys(r: Backend.Retailer): JSONObject = state().keys.getOrPut(r.id) {
        JSONObject().put("appId", "MATM" + r.id + r.mobile.takeLast(4)).put("appSecret", Backend.newToken())
            .put("superLoginId", "SM" + r.id).put("merchantLoginPin", Random.nextInt(100000, 1000000).toString())
    }

    /** The retailer's merchant code on both servers. */
    fun merchantCode(r: Backend.Retailer): String = r.profile.optString("agentcode")

    /** Opens a new job (a client reference id) for the retailer. */
    fun open(r: Backend.Retailer, type: String, amount: BigDecimal): Session =
        Session(r, Backend.newId("MATM"), type, amount).also { state().sessions[it.clientRefId] = it }

    /** The retailer's job under [clientRefId], or null. */
    fun session(r: Backend.Retailer, clientRefId: String): Session? = state().sessions[clientRefId]?.takeIf { it.retailer === r }

    /** A POST of XMatmTxn for the retailer whose keys it carries and whose merchant code it names. */
    private fun sdk(path: String, handler: (StandIn.Call, Backend.Retailer) -> JSONObject) =
        StandIn.route(SDK_HOST, "POST", "api/v1/$path") { call ->
            val r = Backend.appRetailer(state().keys, call)
            when {
                r == null -> Backend.fail("Invalid appId or appSecret")
                call.field("merchantCode") != merchantCode(r) -> Backend.fail("Invalid merchant code")
                else -> handler(call, r)
            }
        }

    private fun reply(ok: Boolean, message: String): JSONObject = JSONObject().put("status", ok).put("message", message)

    /** The request's JSON, decrypted and checked against its hash; null when it can't be read. */
    private fun decrypt(call: StandIn.Call): JSONObject? = runCatching {
        val b64 = Base64.getDecoder()
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, serverKey) }
        val sessionKey = rsa.doFinal(b64.decode(call.header("eskey")))
        val sealed = b64.decode(call.body.trim())
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(sessionKey, "AES"), GCMParameterSpec(128, sealed, 0, 12))
        val plain = aes.doFinal(sealed, 12, sealed.size - 12)
        val hash = MessageDigest.getInstance("SHA-256").digest(plain)
        if (MessageDigest.isEqual(hash, b64.decode(call.header("hash")))) JSONObject(String(plain, Charsets.UTF_8)) else null
    }.getOrNull()

    /** A merchant's login on one device. */
    private fun login(call: StandIn.Call, body: JSONObject) = body.optString("merchantUserId") + "|" + call.header("deviceMac")

    /** A POST of a terminal screen: readable, from a logged-in merchant's device, naming the connected terminal. */
    private fun pos(path: String, handler: (JSONObject, String) -> JSONObject) = StandIn.route(POS_HOST, "POST", "api/$path") { call ->
        val body = decrypt(call)
        val serial = body?.optString("deviceSerialNumber").orEmpty()
        when {
            body == null -> StandIn.Reply(400, reply(false, "Bad request"))
            login(call, body) !in state().logins -> reply(false, "Session expired, please log in again")
            serial.isBlank() -> reply(false, "Terminal not connected")
            else -> handler(body, serial)
        }
    }

    /** The terminal [serial] when the request's merchant verified it. */
    private fun terminal(body: JSONObject, serial: String): Terminal? =
        state().terminals[serial]?.takeIf { it.merchantCode == body.optString("merchantUserId") }

    /** The open order the request names (txnId) for its merchant, before its transaction. */
    private fun order(body: JSONObject): Session? = state().sessions.values.firstOrNull {
        it.orderRefId == body.optString("txnId") && merchantCode(it.retailer) == body.optString("merchantUserId") &&
            !it.closed && it.txn == null
    }

    fun install() {
        sdk("matm/init") { call, r ->
            val s = session(r, call.field("clientRefId"))
            val amount = if (s?.type == "CW") call.field("amount").toBigDecimalOrNull() else BigDecimal.ZERO
            when {
                s == null || s.closed || s.orderRefId != null -> Backend.fail("Invalid clientRefId")
                call.field("merchantPhone") != r.mobile -> Backend.fail("Mobile number is not registered with this merchant")
                !call.field("txnType").equals(s.type, true) -> Backend.fail("Transaction type does not match the transaction")
                amount == null || amount.compareTo(s.amount) != 0 -> Backend.fail("Amount does not match the transaction")
                call.field("latitude").isBlank() || call.field("longitude").isBlank() -> Backend.fail("Location is required")
                else -> {
                    val k = keys(r)
                    s.orderRefId = Backend.newId("ORD")
                    Backend.ok("Transaction initiated", JSONObject().put("amount", Backend.money(s.amount))
                        .put("merchantCode", merchantCode(r)).put("orderRefId", s.orderRefId).put("routeType", "sdk")
                        .put("superLoginId", k.getString("superLoginId")).put("merchantLoginPin", k.getString("merchantLoginPin")))
                }
            }
        }
        sdk("matm/update") { call, r ->
            session(r, call.field("clientRefId"))?.let(Backend::close) ?: Backend.fail("Invalid clientRefId")
        }

        StandIn.route(POS_HOST, "POST", "api/merchant/login") { call ->
            val body = decrypt(call) ?: return@route StandIn.Reply(400, reply(false, "Bad request"))
            val r = Backend.retailers.firstOrNull { merchantCode(it) == body.optString("merchantUserId") }
            val k = r?.let { state().keys[it.id] }
            when {
                k == null || k.getString("merchantLoginPin") != body.optString("merchantPassword") ||
                    k.getString("superLoginId") != call.header("superMerchantId") -> reply(false, "Invalid merchant credentials")
                body.optInt("manufacturer") != 2 -> reply(false, "Unsupported micro-ATM device")
                else -> {
                    state().logins += login(call, body)
                    reply(true, "Login successful").put("merchantName", r.profile.optString("shopname"))
                }
            }
        }
        // a terminal is bound to the first merchant that verifies it
        pos("device/verify") { body, serial ->
            val t = state().terminals.getOrPut(serial) { Terminal(serial, body.optString("merchantUserId")) }
            if (t.merchantCode != body.optString("merchantUserId")) reply(false, "Terminal $serial is registered to another merchant")
            else reply(true, "Terminal verified")
        }
        pos("device/emvparams") { body, serial ->
            if (terminal(body, serial) == null) reply(false, "Terminal $serial is not verified")
            else JSONObject(state().catalogue.getJSONObject("matmEmv").toString()).put("status", true).put("message", "EMV parameters")
        }
        // fresh keys: the KEK, the main key under it, the DUKPT initial key and KSN
        pos("device/keys") { body, serial ->
            val t = terminal(body, serial) ?: return@pos reply(false, "Terminal $serial is not verified")
            val kek = bytes(16)
            val mainKey = bytes(16)
            t.mainKey = mainKey
            t.ksn = "FFFF" + hex(bytes(8))
            reply(true, "Terminal keys").put("kek", hex(kek)).put("mainKey", hex(des3(Cipher.ENCRYPT_MODE, kek, mainKey)))
                .put("dukptIpek", hex(bytes(16))).put("dukptKsn", t.ksn)
        }
        pos("transaction/start") { body, serial ->
            val t = terminal(body, serial)
            val s = order(body)
            when {
                t?.mainKey == null -> reply(false, "Terminal $serial is not set up")
                s == null -> reply(false, "Invalid transaction")
                typeOf(body.optInt("type")) != s.type || body.optString("amount").toBigDecimalOrNull()?.compareTo(s.amount) != 0 ->
                    reply(false, "Transaction details do not match the order")
                else -> {
                    s.terminal = serial
                    reply(true, "Transaction started")
                }
            }
        }
        pos("transaction") { body, serial ->
            val t = terminal(body, serial)
            val s = order(body)?.takeIf { it.terminal == serial && typeOf(body.optInt("type")) == it.type }
            when {
                t == null || t.mainKey == null || s == null -> reply(false, "Invalid transaction")
                body.optString("ksn") != t.ksn -> reply(false, "The card was read with unknown keys, please set up the terminal")
                else -> transaction(body, s, t)
            }
        }
    }

    private fun typeOf(type: Int) = when (type) {
        2 -> "CW"
        4 -> "BE"
        else -> ""
    }

    /** The order's transaction at the card's bank, or refused; recorded for the micro-ATM statement either way. */
    private fun transaction(body: JSONObject, s: Session, t: Terminal): JSONObject {
        val r = s.retailer
        val pan = body.optString("track2").substringBefore('=')
        val cards = state().cards
        val card = (0 until cards.length()).map { cards.getJSONObject(it) }.firstOrNull { it.getString("pan") == pan }
        val error = synchronized(this) {
            val balance = card?.let { BigDecimal(it.getString("balance")) }
            when {
                card == null || balance == null -> "Invalid card"
                pin(body.optString("pinBlock"), pan, t.mainKey!!) != card.getString("pin") -> "Incorrect PIN"
                s.type == "CW" && balance < s.amount -> "Insufficient funds in the card's account"
                else -> {
                    if (s.type == "CW") card.put("balance", Backend.money(balance - s.amount))
                    null
                }
            }
        }
        val rrn = (1..12).joinToString("") { Random.nextInt(10).toString() }
        val masked = "XXXXXXXXXXXX" + pan.takeLast(4)
        val bank = card?.optString("bank").orEmpty()
        val time = Backend.date(Date())
        val status = if (error == null) "SUCCESS" else "FAILED"
        s.txn = Backend.record(r, "matmStatement", s.amount, status, JSONObject()
            .put("mytxnid", s.clientRefId).put("txnid", s.orderRefId).put("payid", if (error == null) rrn else "").put("refno", rrn)
            .put("matmtype", s.type).put("amount", Backend.money(s.amount)).put("bank", bank).put("authcode", masked)
            .put("balance", if (error == null) card!!.getString("balance") else "").put("terminalid", t.serial)
            .put("mobile", body.optString("mobile")).put("remark", error ?: "Transaction Successful").put("user_id", r.id)
            .put("username", r.profile.optString("name")).put("TxnMedium", "MATM").put("created_at", time).put("updated_at", time),
            s.clientRefId)
        if (error != null) return reply(false, error)
        if (s.type == "CW") {
            Backend.credit(r, "aeps", s.amount)
            Backend.record(r, "aepsWalletStatement", s.amount, "SUCCESS", JSONObject()
                .put("txnid", s.clientRefId).put("payid", rrn).put("refno", rrn).put("mobile", body.optString("mobile"))
                .put("aepstype", s.type).put("amount", Backend.money(s.amount)).put("balance", Backend.money(r.balance("aeps")))
                .put("charge", "0.00").put("profit", "0.00").put("type", "credit").put("trans_type", "credit").put("product", "matm")
                .put("bank", bank).put("terminalid", t.serial).put("authcode", masked)
                .put("description", "Micro ATM cash withdrawal of ${Backend.money(s.amount)}").put("remark", "Micro ATM credit")
                .put("user_id", r.id).put("merchant_code", merchantCode(r)).put("status", "success")
                .put("created_at", time).put("updated_at", time))
        }
        return reply(true, "Transaction Successful").put("transAmount", s.amount.toDouble())
            .put("balanceAmount", BigDecimal(card!!.getString("balance")).toDouble()).put("rrn", rrn).put("transType", s.type)
            .put("fpTransId", Backend.newId("INV")).put("cardName", masked).put("bankName", bank)
            .put("cardType", body.optString("cardType")).put("terminalId", t.serial).put("responseCode", "00").put("statusCode", 10000)
    }

    /** The PIN of an ISO format-0 PIN block encrypted under [key] for [pan]; "" when it can't be read. */
    private fun pin(block: String, pan: String, key: ByteArray): String = runCatching {
        val clear = des3(Cipher.DECRYPT_MODE, key, unhex(block))
        val panField = unhex("0000" + pan.substring(pan.length - 13, pan.length - 1))
        val field = hex(ByteArray(8) { (clear[it].toInt() xor panField[it].toInt()).toByte() })
        val n = field[1].digitToInt(16)
        if (field[0] != '0' || n !in 4..12) "" else field.substring(2, 2 + n)
    }.getOrDefault("")

    private fun des3(mode: Int, key: ByteArray, data: ByteArray): ByteArray {
        val k = key.copyOf(24)
        if (key.size == 16) key.copyInto(k, 16, 0, 8)
        return Cipher.getInstance("DESede/ECB/NoPadding").apply { init(mode, SecretKeySpec(k, "DESede")) }.doFinal(data)
    }

    private fun bytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }

    private fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(it) }

    private fun unhex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
}
