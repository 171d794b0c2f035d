/*
 * Top-level transfer reply grouping result data and receipt; it and both nested types are
 * Serializable.
 */
package payment.app.moneytransfer.model.response.xdmt.transaction

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    val data: TransactionData,
    val message: String,
    val reciept: Reciept,
    @SerializedName(value = "statuscode", alternate = ["status"])
    val statuscode: String
) : Serializable
