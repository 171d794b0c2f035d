/*
 * Receipt details carried inside TransactionResponse; Serializable so the whole response can be
 * serialized with it.
 */
package payment.app.moneytransfer.model.response.xdmt.transaction

import java.io.Serializable

data class Reciept(
    val merchant_name: String,
    val payment_mode: String,
    val recever_name: String,
    val txn_date: String,
    val txnid: String
) : Serializable
