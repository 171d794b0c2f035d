package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Result of a recharge transaction.
 */
data class RechargeTxnModel(
    @SerializedName("apitxnid") val apitxnid: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("txnid") val txnid: String? = null,
    @SerializedName("description") val description: String? = null
)
