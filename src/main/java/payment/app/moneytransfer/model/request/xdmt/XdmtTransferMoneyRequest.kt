/*
 * Holds a money transfer request to a beneficiary; type defaults to "transfer".
 */
package payment.app.moneytransfer.model.request.xdmt

import java.io.Serializable

/**
 * amount and tpin start empty and are var, so they can be set after the beneficiary fields are
 * built.
 */
data class XdmtTransferMoneyRequest(
    val user_id: String,
    val type: String ="transfer",
    val benemobile: String,
    val mobile: String,
    val name: String,
    val beneifsc: String,
    val benebank: String,
    val beneBankName: String,
    val benename: String,
    val beneaccount: String,
     var amount: String  = "",
    var tpin: String  ="",
) : Serializable
