/*
 * Request fields that Gson reads and writes under the SerializedName keys. Keys such as
 * superLoginId and merchantLoginPin differ from the Kotlin property names, and every field
 * defaults to null.
 */
package pritelio.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class XMatmAgent(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("merchantCode") val merchantcode: String? = null,
    @SerializedName("orderRefId") val orderRefId: String? = null,
    @SerializedName("superLoginId") val superMerchantLoginId: String? = null,
    @SerializedName("merchantLoginPin") val superMerchantPassword: String? = null,
    @SerializedName("routeType") val routeType: String? = null,
)
