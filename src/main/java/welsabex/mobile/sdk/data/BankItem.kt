/*
 * Gson-mapped bank entry; bankId and iin are declared non-null with empty-string defaults, while
 * bank and url may be null.
 */
package welsabex.mobile.sdk.data

import com.google.gson.annotations.SerializedName

data class BankItem(
    @SerializedName("bankId")
    val bankId: String = "",
    @SerializedName("bank")
    val bank: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("iin")
    val iin: String = ""
)
