/*
 * Part of the app's backend stand-in (Backend.kt): mobile and DTH recharge, and bill payment. The operators, circles,
 * plan types, plans, billers and the bills the billers hold come from the catalogue ("operators", "circles",
 * "rechargeTypes", "mobilePlans", "dthPlans", "billers", "bills"); a payment checks the TPIN and the main wallet, debits
 * it and is recorded for the recharge or bill-payment statement.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

object RechargeApi {
    /** A bill handed out by a fetch, under the refId that its payment must send back. */
    private class Fetched(val retailer: Backend.Retailer, val biller: JSONObject, val bill: JSONObject)

    private val fetched = ConcurrentHashMap<String, Fetched>()

    fun install() {
        Backend.route("GET", "api/android/user/recharge/type") { _, _ -> Backend.ok("Recharge types", Backend.list("rechargeTypes")) }
        Backend.route("GET", "api/android/user/recharge/operator/circle") { _, _ -> Backend.ok("Circles", Backend.list("circles")) }
        Backend.route("GET", "api/android/user/recharge/operator/list") { call, _ ->
            Backend.ok("Operators", array(where(Backend.list("operators")) { it.optString("type") == call.field("type") }))
        }
        // mobile plans by operator, circle (a plan without one is sold in every circle) and recharge type
        Backend.route("POST", "api/android/user/recharge/plan/mobile") { call, _ ->
            val plans = where(Backend.list("mobilePlans")) {
                it.optString("operatorId") == call.field("operatorId") &&
                    (it.optString("circleId").isEmpty() || it.optString("circleId") == call.field("circleId")) &&
                    it.optString("rechargeType") == call.field("rechargeTypeId")
            }
            Backend.ok("Plans", array(plans))
        }
        Backend.route("POST", "api/android/user/recharge/plan/dth") { call, _ ->
            Backend.ok("Plans", array(where(Backend.list("dthPlans")) { it.optString("operatorId") == call.field("operatorId") }))
        }
        Backend.route("POST", "api/android/user/recharge/transaction") { call, r -> recharge(call, r) }

        Backend.route("GET", "api/android/user/billpayment/provider") { call, _ ->
            Backend.ok("Billers", array(where(Backend.list("billers")) { it.optString("type") == call.field("type") }.map { provider(it) }))
        }
        Backend.route("POST", "api/android/user/billpayment") { call, r ->
            when (call.field("type")) {
                "fetchBill" -> fetchBill(call, r)
                "payBill" -> payBill(call, r)
                else -> Backend.fail("Invalid request type")
            }
        }
    }

    private fun where(list: JSONArray, test: (JSONObject) -> Boolean): List<JSONObject> =
        (0 until list.length()).map { list.getJSONObject(it) }.filter(test)

    private fun array(list: List<JSONObject>) = JSONArray().apply { list.forEach { put(it) } }

    /** operatorId, circleId, number, amount, pin (lat, long): the operator's type says mobile or DTH. */
    private fun recharge(call: StandIn.Call, r: Backend.Retailer): JSONObject {
        val operator = where(Backend.list("operators")) { it.optString("operatorId") == call.field("operatorId") }.firstOrNull()
            ?: return Backend.fail("Please select a valid operator")
        val type = operator.getString("type")
        val number = call.field("number").trim()
        val circle = where(Backend.list("circles")) { it.optString("id") == call.field("circleId") }.firstOrNull()
        val amount = Backend.amount(call.field("amount"))
        return when {
            type == "mobile" && !number.matches(Regex("[6-9]\\d{9}")) -> Backend.fail("Invalid mobile number")
            type == "dth" && number.length <= 6 -> Backend.fail("Invalid subscriber id")
            type == "mobile" && circle == null -> Backend.fail("Please select a valid circle")
            amount == null -> Backend.fail("Invalid amount")
            call.field("pin") != r.tpin -> Backend.fail("Invalid TPIN")
            else -> Backend.debit(r, "main", amount)?.let { Backend.fail(it) } ?: run {
                val operatorRef = Backend.newId("OP")
                val description = "Recharge of ${operator.getString("name")} $number successful"
                val txn = Backend.record(r, "rechargeStatement", amount, "success", row(r, amount, "success", description)
                    .put("number", number)
                    .put("product", type)
                    .put("providername", operator.getString("name"))
                    .put("provider_id", operator.getString("operatorId"))
                    .put("refno", operatorRef))
                txn.row.put("id", txn.id).put("txnid", txn.id)
                Backend.ok("Recharge successful", JSONObject()
                    .put("apitxnid", operatorRef).put("status", txn.status).put("txnid", txn.id).put("description", description))
            }
        }
    }

    /** A biller as the provider list serves it; customParamResp is a string holding an array of JSON-object strings. */
    private fun provider(b: JSONObject): JSONObject {
        val params = JSONArray()
        b.getJSONArray("customParams").let { p -> for (i in 0 until p.length()) params.put(JSONObject().put("customParamName", p.getString(i)).toString()) }
        return JSONObject()
            .put("id", b.getString("id")).put("billerId", b.getString("billerId")).put("name", b.getString("name"))
            .put("type", b.getString("type")).put("billerCategory", b.getString("billerCategory"))
            .put("customParamResp", params.toString()).put("logo", "").put("status", "active")
    }

    /** The customer parameters a request sends (customerParamsRequest.tags [{name, value}]), by name. */
    private fun tags(call: StandIn.Call): Map<String, String> {
        val tags = call.json.optJSONObject("customerParamsRequest")?.optJSONArray("tags") ?: JSONArray()
        return (0 until tags.length()).map { tags.getJSONObject(it) }.associate { it.optString("name") to it.optString("value").trim() }
    }

    private fun paid(billId: String) = Backend.txns.any { it.type == "billPayStatement" && it.status == "success" && it.row.optString("billId") == billId }

    /** mobileNo, providerId, customerParamsRequest: finds the biller's bill for those parameters. */
    private fun fetchBill(call: StandIn.Call, r: Backend.Retailer): JSONObject {
        val biller = where(Backend.list("billers")) { it.optString("id") == call.field("providerId") }.firstOrNull()
            ?: return Backend.fail("Invalid biller")
        if (!call.field("mobileNo").matches(Regex("[6-9]\\d{9}"))) return Backend.fail("Invalid mobile number")
        val sent = tags(call)
        val names = biller.getJSONArray("customParams").let { p -> (0 until p.length()).map { p.getString(it) } }
        names.firstOrNull { sent[it].isNullOrEmpty() }?.let { return Backend.fail("Please enter $it") }
        val bill = where(Backend.list("bills")) { b ->
            b.optString("billerId") == biller.getString("billerId") && names.all { b.getJSONObject("params").optString(it) == sent[it] }
        }.firstOrNull() ?: return Backend.fail("No bill found for the given details")
        val refId = Backend.newId("REF")
        fetched[refId] = Fetched(r, biller, bill)
        return Backend.ok("Bill fetched", JSONObject()
            .put("billId", bill.getString("billNumber")).put("billNumber", bill.getString("billNumber"))
            .put("customerName", bill.getString("customerName")).put("billDate", bill.getString("billDate"))
            .put("billPeriod", bill.getString("billPeriod")).put("dueDate", bill.getString("dueDate"))
            .put("amount", if (paid(bill.getString("billNumber"))) "0.00" else bill.getString("amount"))
            .put("refId", refId).put("billerId", biller.getString("billerId")))
    }

    /** The fetch's fields again, with amount, the bill's ids and pin: pays the fetched bill from the main wallet. */
    private fun payBill(call: StandIn.Call, r: Backend.Retailer): JSONObject {
        val f = fetched[call.field("refId")]?.takeIf { it.retailer === r && it.biller.getString("id") == call.field("providerId") }
            ?: return Backend.fail("Please fetch the bill again")
        val billId = f.bill.getString("billNumber")
        val amount = Backend.amount(call.field("amount"))
        return when {
            paid(billId) -> Backend.fail("This bill is already paid")
            amount == null -> Backend.fail("Invalid amount")
            call.field("pin") != r.tpin -> Backend.fail("Invalid TPIN")
            else -> Backend.debit(r, "main", amount)?.let { Backend.fail(it) } ?: run {
                fetched.remove(call.field("refId"))
                val rrn = Backend.newId("RRN")
                val description = "Bill of ${f.biller.getString("name")} paid"
                val txn = Backend.record(r, "billPayStatement", amount, "success", row(r, amount, "success", description)
                    .put("mobile", call.field("mobileNo"))
                    .put("number", f.bill.getJSONObject("params").optString(f.biller.getJSONArray("customParams").getString(0)))
                    .put("product", f.biller.getString("type"))
                    .put("providername", f.biller.getString("name"))
                    .put("provider_id", f.biller.getString("id"))
                    .put("billId", billId)
                    .put("option1", billId)
                    .put("option3", f.bill.getString("dueDate"))
                    .put("option4", f.bill.getString("customerName"))
                    .put("refno", rrn)
                    .put("apitxnid", call.field("refId")))
                txn.row.put("id", txn.id).put("txnid", txn.id)
                Backend.ok("Bill paid", JSONObject()
                    .put("txnStatus", txn.status).put("description", description).put("refId", call.field("refId"))
                    .put("remarks", description).put("txnid", txn.id).put("rrn", rrn))
            }
        }
    }

    /** The statement row's fields that both statements share; the main wallet's balance is the one after the debit. */
    private fun row(r: Backend.Retailer, amount: BigDecimal, status: String, description: String): JSONObject {
        val now = Backend.date(java.util.Date())
        return JSONObject()
            .put("user_id", r.id).put("amount", Backend.money(amount)).put("status", status).put("description", description)
            .put("balance", Backend.money(r.balance("main"))).put("charge", "0.00").put("profit", "0.00")
            .put("trans_type", "debit").put("via", "app").put("created_at", now).put("updated_at", now)
    }
}
