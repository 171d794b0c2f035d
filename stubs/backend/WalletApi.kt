/*
 * Part of the app's backend stand-in (Backend.kt): the wallet. Commission settlement to the main wallet or to one of
 * the retailer's bank accounts, those bank accounts, the company banks and pay modes a fund request names, the fund
 * (load-wallet) request itself, and the company banks' QR images. Each move is recorded for its statement.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

/**
 * Each route checks fields in a fixed order and answers only the first failure, e.g. a wrong TPIN
 * before a bad amount. Settlement debits the commission wallet first and records rows only when
 * that debit gives no message; a wallet settlement also credits the main wallet and records that
 * credit, a bank one records only the commission debit. Bank accounts live on the retailer, at
 * most three, unique by account number. A fund request is recorded pending, refused when the
 * retailer already used its reference number, and its pay date must parse strictly and not lie
 * ahead.
 */
object WalletApi {
    private const val QR_BASE = "https://${Backend.HOST}/public/fundqr"
    private const val MAX_BANKS = 3
    private val IFSC = Regex("[A-Z]{4}0[A-Z0-9]{6}")
    private val ACCOUNT = Regex("\\d{9,18}")

    fun install() {
        // commission settlement: type wallet (to the main wallet) or bank (to one of the retailer's accounts), with TPIN
        Backend.route("POST", "api/android/user/fund/moveFund") { call, r ->
            val amount = Backend.amount(call.field("amount"))
            val type = call.field("type")
            val bank = r.banks.firstOrNull {
                it.getString("account_number") == call.field("accountNo") && it.getString("ifsc") == call.field("ifsc")
            }
            when {
                call.field("pin") != r.tpin -> Backend.fail("Invalid TPIN")
                amount == null -> Backend.fail("Please enter a valid amount")
                type != "wallet" && type != "bank" -> Backend.fail("Invalid settlement type")
                type == "bank" && bank == null -> Backend.fail("Bank account not found")
                else -> Backend.debit(r, "commission", amount)?.let { Backend.fail(it) } ?: run {
                    val ref = Backend.newId("STL")
                    if (bank == null) {
                        Backend.credit(r, "main", amount)
                        walletRow(r, "mainWalletStatement", "main", "credit", amount, ref, "Commission settled to main wallet")
                    }
                    val to = bank?.let { "bank account ${it.getString("account_number")} (${it.getString("bank_name")})" } ?: "main wallet"
                    walletRow(r, "commissionWalletStatement", "commission", "debit", amount, ref, "Commission settled to $to")
                    Backend.ok("₹${Backend.money(amount)} settled to your $to")
                }
            }
        }

        Backend.route("POST", "api/android/user/bankaccount/list") { _, r -> Backend.ok("Bank accounts", JSONArray(r.banks)) }

        Backend.route("POST", "api/android/user/bankaccount/add") { call, r ->
            val account = call.field("accountnumber").trim()
            val ifsc = call.field("ifsc").trim().uppercase(Locale.ROOT)
            when {
                call.field("name").isBlank() || call.field("bankname").isBlank() -> Backend.fail("Please enter the account holder and bank name")
                !ACCOUNT.matches(account) -> Backend.fail("Invalid account number")
                !IFSC.matches(ifsc) -> Backend.fail("Invalid IFSC code")
                r.banks.any { it.getString("account_number") == account } -> Backend.fail("This bank account is already added")
                r.banks.size >= MAX_BANKS -> Backend.fail("You can add up to $MAX_BANKS bank accounts")
                else -> {
                    val now = Backend.date(Date())
                    r.banks += JSONObject().put("id", Backend.newId("BA")).put("user_id", r.id)
                        .put("name", call.field("name").trim()).put("bank_name", call.field("bankname").trim())
                        .put("account_number", account).put("ifsc", ifsc).put("status", "approved")
                        .put("created_at", now).put("updated_at", now)
                    Backend.ok("Bank account added")
                }
            }
        }

        Backend.route("POST", "api/android/user/fund/banklist") { _, _ ->
            Backend.ok("Fund banks", JSONObject().put("banks", Backend.list("fundBanks"))
                .put("paymodes", Backend.list("payModes")).put("qrBaseUrl", QR_BASE))
        }

        // a fund request waits (pending) for the company to see the payment; the wallet moves once it is approved
        Backend.route("POST", "api/android/user/fund/loadWallet") { call, r ->
            val bank = find("fundBanks") { it.optString("id") == call.field("fundBankId") }
            val mode = find("payModes") { it.optString("name") == call.field("payMode") && it.optString("status") == "active" }
            val amount = Backend.amount(call.field("amount"))
            val payDate = payDate(call.field("payDate"))
            when {
                bank == null -> Backend.fail("Please select a valid bank")
                mode == null -> Backend.fail("Please select a valid pay mode")
                amount == null -> Backend.fail("Please enter a valid amount")
                call.field("refNo").isBlank() -> Backend.fail("Please enter the reference number")
                payDate == null || payDate.after(Date()) -> Backend.fail("Please enter a valid pay date")
                Backend.txns.any { it.retailer == r && it.type == "loadWalletRequest" && it.row.optString("refno") == call.field("refNo") } ->
                    Backend.fail("A request with this reference number already exists")
                else -> {
                    val id = Backend.newId("FR")
                    Backend.record(r, "loadWalletRequest", amount, "pending", JSONObject().put("id", id)
                        .put("refno", call.field("refNo")).put("paymode", mode.getString("name")).put("status", "pending")
                        .put("amount", Backend.money(amount)).put("remark", call.field("remarks"))
                        .put("paydate", call.field("payDate")).put("created_at", Backend.date(Date()))
                        .put("fundbank", bank), id)
                    Backend.ok("Fund request of ₹${Backend.money(amount)} submitted, it is pending approval")
                }
            }
        }

        // the company bank's QR image (fund_qr), as the fund-request sheet and LoadWalletQR load it
        Backend.open("GET", "public/fundqr/{file}") { call ->
            find("fundBanks") { it.optString("fund_qr") == call.params["file"] }?.let { StandIn.Reply(200, qrImage(), "image/png") }
                ?: StandIn.Reply(404, ByteArray(0), "text/plain")
        }
    }

    /** A row of the main or commission wallet statement (ReportMainWalletTxnModel), the wallet's balance after it. */
    private fun walletRow(r: Backend.Retailer, type: String, wallet: String, direction: String, amount: BigDecimal,
                          ref: String, description: String) {
        val id = Backend.newId("WT")
        val now = Backend.date(Date())
        Backend.record(r, type, amount, "success", JSONObject().put("id", id).put("txnid", id).put("refno", ref)
            .put("user_id", r.id).put("number", r.mobile).put("product", "Commission Settlement").put("trans_type", direction)
            .put("amount", Backend.money(amount)).put("balance", Backend.money(r.balance(wallet))).put("profit", "0.00")
            .put("charge", "0.00").put("description", description).put("status", "success")
            .put("created_at", now).put("updated_at", now), id)
    }

    private fun find(key: String, match: (JSONObject) -> Boolean): JSONObject? {
        val list = Backend.list(key)
        return (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull(match)
    }

    /** The pay date as the app sends it (MM-dd-yyyy); null when it is not one. */
    private fun payDate(text: String): Date? = try {
        SimpleDateFormat("MM-dd-yyyy", Locale.US).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }

    /** A plain placeholder for a bank's QR image: a dark square on white. */
    private fun qrImage(): ByteArray {
        val image = BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 120) for (y in 0 until 120) image.setRGB(x, y, if (x in 20 until 100 && y in 20 until 100) 0x202020 else 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
