/*
 * Gson reads the reply to adding a remitter into this class: status code, message and limits as
 * strings, plus DataX entries from the capitalised "Data" key.
 */
package payment.app.moneytransfer.model.response.xdmt.addremiter

import com.google.gson.annotations.SerializedName

data class AddRemiterResponse(
    @SerializedName("availlimit")
    val availlimit: String,
    @SerializedName("Data")
    val data: List<DataX>,
    @SerializedName("message")
    val message: String,
    @SerializedName("statuscode")
    val statuscode: String,
    @SerializedName("total_limit")
    val totalLimit: String,
    @SerializedName("used_limit")
    val usedLimit: String
)
