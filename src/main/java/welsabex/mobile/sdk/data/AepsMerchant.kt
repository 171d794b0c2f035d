/*
 * Gson-mapped merchant record that can also be passed through a Parcel, and whose five string
 * fields are all nullable and default to null.
 */
package welsabex.mobile.sdk.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AepsMerchant(
    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("merchantLoginId")
    val merchantLoginId: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable
