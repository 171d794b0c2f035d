/*
 * Gson model of one beneficiary in the user-verification response, each property read from the
 * JSON key in its SerializedName annotation.
 */
package payment.app.moneytransfer.model.response.xdmt.verifyuser

import com.google.gson.annotations.SerializedName

/**
 * Typed Any, benestatus takes whatever JSON type arrives; Gson gives numbers as Double and objects
 * as maps.
 */
data class Beneficiary(
    @SerializedName("beneaccount")
    val beneaccount: String,
    @SerializedName("benebank")
    val benebank: String,
    @SerializedName("benebankid")
    val benebankid: String,
    @SerializedName("beneid")
    val beneid: Int,
    @SerializedName("beneifsc")
    val beneifsc: String,
    @SerializedName("benemobile")
    val benemobile: String,
    @SerializedName("benename")
    val benename: String,
    @SerializedName("benestatus")
    val benestatus: Any,
    @SerializedName("url")
    val url: String,
    @SerializedName("verified")
    val verified: String
)
