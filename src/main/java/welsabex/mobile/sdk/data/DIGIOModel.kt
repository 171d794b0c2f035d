/*
 * Gson-mapped pair of nullable kid and url strings.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class DIGIOModel(
    @SerializedName("kid")
    val kid: String? = null,
    @SerializedName("url")
    val url: String? = null
)
