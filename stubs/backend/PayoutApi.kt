/*
 * Part of the app's backend stand-in (Backend.kt): payout to a bank account. Each retailer has its own remitters
 * (seeded from the catalogue's "payoutRemitters", registered with an OTP sent to the remitter), each with the
 * beneficiaries added for it; a transfer to one of them, with the retailer's TPIN, is paid from the main wallet and
 * recorded for the payout statement (listed, and its status checked, by ReportsApi). The bank list is the catalogue's
 * "banks".
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PayoutApi {
    private const val OTP_PURPOSE = "payout remitter registration"
    private val MOBILE = Regex("[6-9]\\d{9}")
    private val IFSC = Regex("[A-Z]{4}0[A-Z0-9]{6}")
    private val ACCOUNT = Regex("\\d{9,18}")

    class Remitter(val mobile: String, val fName: String, val lName: String) {
        /** Rows as the app reads them (BeneListItem). */
        val beneficiaries = CopyOnWriteArrayList<JSONObject>()
        val name get() = "$fName $lName"
    }

    /** Each retailer's remitters by mobile; a fresh state (new Retailer objects) starts from the catalogue again. */
    private val remitters = Collections.synchronizedMap(WeakHashMap<Backend.Retailer, MutableMap<String, Remitter>>())

    private fun remittersOf(r: Backend.Retailer): MutableMap<String, Remitter> = remitters.getOrPut(r) {
        ConcurrentHashMap<String, Remitter>().also { map ->
            val seed = Backend.list("payoutRemitters")
            for (i in 0 until seed.length()) {
                val s = seed.getJSONObject(i)
                if (s.getString("retailer") != r.mobile) continue
                val remitter = Remitter(s.getString("mobile"), s.getString("fName"), s.getString("lName"))
                val benes = s.getJSONArray("beneficiaries")
                for (j in 0 until benes.length()) remitter.beneficiaries += benes.getJSONObject(j)
                map[remitter.mobile] = remitter
            }
        }
    }

    fun install() {
        Backend.route("GET", "api/android/banklist") { _, _ -> Backend.ok("Banks", Backend.list("banks")) }

        Backend.route("POST", "api/android/user/payout/transaction") { call, r ->
            val mobile = call.field("mobile").trim()
            val remitter = remittersOf(r)[mobile]
            when {
                !MOBILE.matches(mobile) -> Backend.fail("Please enter a valid remitter mobile number")
                call.field("type") == "fetchbeneficiary" -> fetch(mobile, remitter)
                call.field("type") == "registration" -> register(call, r, mobile, remitter)
                remitter == null -> Backend.fail("Remitter not registered")
                call.field("type") == "accountverification" -> beneficiary(call, remitter) { bene, bank ->
                    Backend.ok("Account verified with ${bank.getString("bankName")}", JSONObject().put("nameInBank", bene.getString("nameInBank")))
                }
                call.field("type") == "add" -> beneficiary(call, remitter) { bene, _ ->
                    if (remitter.beneficiaries.any { it.getString("beneAccountNo") == bene.getString("beneAccountNo") }) {
                        Backend.fail("This account is already a beneficiary")
                    } else {
                        remitter.beneficiaries += bene
                        Backend.ok("Beneficiary added successfully")
                    }
                }
                call.field("type") == "transfer" -> transfer(call, r, remitter)
                else -> Backend.fail("Invalid request type")
            }
        }
    }

    /** A registered remitter's beneficiaries; an unknown one gets txnStatus CNF and the registration OTP. */
    private fun fetch(mobile: String, remitter: Remitter?): JSONObject {
        if (remitter == null) {
            Backend.sendOtp(OTP_PURPOSE, mobile)
            return Backend.ok("Remitter not registered, OTP sent to $mobile", JSONObject().put("txnStatus", "CNF").put("mobile", mobile))
        }
        return Backend.ok("Beneficiary list", JSONObject().put("mobile", mobile).put("name", remitter.name)
            .put("beneficiaries", JSONArray(remitter.beneficiaries)))
    }

    private fun register(call: StandIn.Call, r: Backend.Retailer, mobile: String, remitter: Remitter?): JSONObject {
        val fName = call.field("fName").trim()
        val lName = call.field("lName").trim()
        return when {
            remitter != null -> Backend.fail("Remitter is already registered")
            fName.isEmpty() || lName.isEmpty() -> Backend.fail("Please enter the remitter's name")
            !Backend.checkOtp(OTP_PURPOSE, mobile, call.field("otp").trim()) -> Backend.fail("Invalid OTP")
            else -> {
                remittersOf(r)[mobile] = Remitter(mobile, fName, lName)
                Backend.ok("Remitter registered successfully")
            }
        }
    }

    /**
     * Checks the beneficiary the app sends (account, IFSC of the bank picked, name, mobile) and hands it on as a list
     * row with the name the bank holds for the account.
     */
    private fun beneficiary(call: StandIn.Call, remitter: Remitter, then: (JSONObject, JSONObject) -> JSONObject): JSONObject {
        val account = call.field("beneAccount").trim()
        val ifsc = call.field("beneIfsc").trim().uppercase(Locale.ROOT)
        val fName = call.field("beneFName").trim()
        val lName = call.field("beneLName").trim()
        val banks = Backend.list("banks")
        val bank = (0 until banks.length()).map { banks.getJSONObject(it) }.firstOrNull { it.getString("id") == call.field("beneBankId") }
        return when {
            bank == null -> Backend.fail("Please select a valid bank")
            !ACCOUNT.matches(account) -> Backend.fail("Invalid account number")
            !IFSC.matches(ifsc) -> Backend.fail("Invalid IFSC code")
            !ifsc.startsWith(bank.getString("ifsc")) -> Backend.fail("IFSC $ifsc is not a branch of ${bank.getString("bankName")}")
            fName.isEmpty() || lName.isEmpty() -> Backend.fail("Please enter the beneficiary's name")
            !MOBILE.matches(call.field("beneMobile").trim()) -> Backend.fail("Invalid beneficiary mobile number")
            else -> then(JSONObject().put("beneAccountNo", account).put("beneIfsc", ifsc)
                .put("beneMobile", call.field("beneMobile").trim()).put("beneFName", fName).put("beneLName", lName)
                .put("beneBankId", bank.getString("id")).put("beneBankName", bank.getString("bankName"))
                .put("nameInBank", "$fName $lName".uppercase(Locale.ROOT)), bank)
        }
    }

    /** Pays one of the remitter's beneficiaries from the main wallet, with the retailer's TPIN. */
    private fun transfer(call: StandIn.Call, r: Backend.Retailer, remitter: Remitter): JSONObject {
        val amount = Backend.amount(call.field("amount"))
        val bene = remitter.beneficiaries.firstOrNull {
            it.getString("beneAccountNo") == call.field("beneAccount") && it.getString("beneIfsc") == call.field("beneIfsc")
        }
        return when {
            bene == null -> Backend.fail("Beneficiary not found")
            call.field("pin") != r.tpin -> Backend.fail("Invalid TPIN")
            amount == null -> Backend.fail("Please enter a valid amount")
            else -> Backend.debit(r, "main", amount)?.let { Backend.fail(it) } ?: run {
                val id = Backend.newId("PO")
                val rrn = Backend.newId("")
                val now = Backend.date(Date())
                val bank = bene.getString("beneBankName")
                Backend.record(r, "payoutStatement", amount, "success", JSONObject().put("id", id).put("txnid", id)
                    .put("payid", id).put("apitxnid", id).put("refno", rrn).put("user_id", r.id).put("mobile", remitter.mobile)
                    .put("number", bene.getString("beneAccountNo")).put("option1", bene.getString("beneIfsc"))
                    .put("option2", bene.getString("nameInBank")).put("option4", bank).put("product", "payout")
                    .put("providername", bank).put("provider_id", bene.getString("beneBankId")).put("trans_type", "debit")
                    .put("amount", Backend.money(amount)).put("charge", "0.00").put("profit", "0.00").put("gst", "0.00")
                    .put("tds", "0.00").put("balance", Backend.money(r.balance("main"))).put("status", "success")
                    .put("remark", "Paid to ${bene.getString("nameInBank")}")
                    .put("description", "Payout to ${bene.getString("beneAccountNo")} ($bank) for ${remitter.name}")
                    .put("via", "app").put("created_at", now).put("updated_at", now), id)
                Backend.ok("Transaction successful", JSONObject().put("txnStatus", "success").put("payid", id).put("rrn", rrn)
                    .put("remark", "Paid to ${bene.getString("nameInBank")}").put("message", "₹${Backend.money(amount)} paid to $bank account ${bene.getString("beneAccountNo")}"))
            }
        }
    }
}
