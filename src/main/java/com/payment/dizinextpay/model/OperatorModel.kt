/*
 * Gson fills one operator record from JSON using the keys in SerializedName; absent keys leave
 * nulls.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class OperatorModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null
)
