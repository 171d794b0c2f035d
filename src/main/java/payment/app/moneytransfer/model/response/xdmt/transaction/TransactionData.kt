/*
 * Transaction result nested in TransactionResponse, with the amount held as a whole-number Int.
 */
package payment.app.moneytransfer.model.response.xdmt.transaction

import java.io.Serializable

data class TransactionData(
    val amount: Int,
    val message: String,
    val rrn: String,
    val status: String
) : Serializable
