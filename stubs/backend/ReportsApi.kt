/*
 * Part of the app's backend stand-in (Backend.kt): the statements (user/reports) and the status checks of the
 * receipt, both answered from the transactions the state recorded (Backend.record); README "Statements and the
 * receipt" lists the row fields each report type reads.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject

object ReportsApi {
    /** The statements each status check looks in, by the receipt's transaction type. */
    private val statusTypes = mapOf(
        "aepsStatus" to listOf("aepsStatement"),
        "bbpsStatus" to listOf("billPayStatement"),
        "matmStatus" to listOf("matmStatement"),
        "payoutStatus" to listOf("payoutStatement"),
    )

    fun install() {
        Backend.route("POST", "api/android/user/reports") { call, r ->
            val type = call.field("type")
            val rows = JSONArray()
            Backend.txns.filter { it.retailer == r && it.type == type }.asReversed().forEach { rows.put(row(it)) }
            Backend.ok("Statement", JSONObject().put("txnData", rows))
        }
        statusTypes.forEach { (name, types) ->
            Backend.route("GET", "api/android/user/status/$name") { call, r ->
                status(r, call.field("txnId").ifEmpty { call.field("txnid") }, types)
            }
        }
        Backend.route("POST", "api/android/user/recharge/status") { call, r -> status(r, call.field("txnid"), listOf("rechargeStatement")) }
    }

    /** A statement row: the recorded fields, the transaction's present status and, when the row has none, its date. */
    private fun row(t: Backend.Txn): JSONObject {
        val row = JSONObject(t.row.toString()).put("status", t.status)
        val dateKey = if (t.type == "aepsStatement") "createdAt" else "created_at"
        if (!row.has(dateKey)) row.put(dateKey, Backend.date(t.time))
        return row
    }

    /** The present status of the retailer's transaction [id] (its record id or the id its row shows). */
    private fun status(r: Backend.Retailer, id: String, types: List<String>): JSONObject {
        val txn = Backend.txns.firstOrNull { t ->
            t.retailer == r && t.type in types && (t.id == id || listOf("txnId", "txnid", "mytxnid").any { t.row.optString(it) == id })
        } ?: return Backend.fail("No transaction $id found")
        return Backend.ok("Transaction is ${txn.status}", JSONObject().put("status", txn.status).put("txnid", id))
    }
}
