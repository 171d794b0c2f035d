/*
 * Gson model of the user-verification response, holding customer details, limits and the
 * beneficiary list parsed into Beneficiary objects.
 */
package payment.app.moneytransfer.model.response.xdmt.verifyuser

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, giving a no-arg constructor Gson can call, so absent keys stay "",
 * an empty list or 0.
 */
data class XdmtUserVerifyResponse (
    @SerializedName("address")
    val address: String = "",
    @SerializedName("beneficiary")
    val beneficiary: List<Beneficiary> = listOf(),
    @SerializedName("custlastname")
    val custlastname: String = "",
    @SerializedName("custmobile")
    val custmobile: String = "",
    @SerializedName("dob")
    val dob: String = "",
    @SerializedName("isairtellive")
    val isairtellive: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("pincode")
    val pincode: String = "",
    @SerializedName("totallimit")
    val totallimit: String = "",
    @SerializedName("usedlimit")
    val usedlimit: Int = 0
)
