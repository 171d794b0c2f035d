/*
 * Holds one bank entry decoded by Gson from a bank-list JSON reply, with each property bound to
 * its lowercase JSON key through @SerializedName.
 */
package payment.app.moneytransfer.model.response.xdmt.banklist

import com.google.gson.annotations.SerializedName

data class BankListResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("bankid")
    val bankid: String,
    @SerializedName("bankcode")
    val bankcode: String,
    @SerializedName("bankname")
    val bankname: String,
    @SerializedName("masterifsc")
    val masterifsc: String,
    @SerializedName("url")
    val url: String
)
