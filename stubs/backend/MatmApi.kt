/*
 * Part of the app's backend stand-in (Backend.kt): micro-ATM. Initiate opens a job (a client reference id) for the type
 * and amount asked, with the retailer's keys for the micro-ATM servers (MatmServer.kt); update takes the SDK's outcome
 * that the app reports and closes the job, answering the transaction's status as the POS server recorded it.
 */
package backend

import org.json.JSONObject
import java.math.BigDecimal

object MatmApi {
    fun install() {
        MatmServer.install()
        Backend.route("POST", "api/android/user/matm/transaction/initiate") { call, r ->
            val type = call.field("txnType")
            val amount = if (type == "BE") BigDecimal.ZERO else Backend.amount(call.field("amount"))
            when {
                type != "BE" && type != "CW" -> Backend.fail("Invalid transaction type")
                amount == null -> Backend.fail("Please enter a valid amount")
                else -> {
                    val keys = MatmServer.keys(r)
                    Backend.ok("Micro ATM initiated", JSONObject().put("merchantCode", MatmServer.merchantCode(r))
                        .put("mobileNo", r.mobile).put("appId", keys.getString("appId")).put("appSecret", keys.getString("appSecret"))
                        .put("clientRefId", MatmServer.open(r, type, amount).clientRefId))
                }
            }
        }
        Backend.route("POST", "api/android/user/matm/transaction/update") { call, r ->
            MatmServer.session(r, call.field("clientRefId"))?.let(Backend::close) ?: Backend.fail("Transaction not found")
        }
    }
}
