/*
 * Gson-mapped label and value row; both strings are nullable and default to null.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class TransactionReceiptItem(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null
)
