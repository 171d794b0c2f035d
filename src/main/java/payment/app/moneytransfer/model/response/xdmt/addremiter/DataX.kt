/*
 * One entry of the Data list in AddRemiterResponse, with transaction identifiers, fee, error code
 * and message text, each filled by Gson from the lowercase JSON key of the same name.
 */
package payment.app.moneytransfer.model.response.xdmt.addremiter

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, yet Gson can leave one null when its key is absent, because it
 * builds the object without calling the Kotlin constructor.
 */
data class DataX(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("benename")
    val benename: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("errorcode")
    val errorcode: String,
    @SerializedName("externalrefno")
    val externalrefno: String,
    @SerializedName("fesessionid")
    val fesessionid: String,
    @SerializedName("mahatxnfee")
    val mahatxnfee: String,
    @SerializedName("messagetext")
    val messagetext: String,
    @SerializedName("responsetimestamp")
    val responsetimestamp: String,
    @SerializedName("rrn")
    val rrn: String,
    @SerializedName("tranid")
    val tranid: String
)
