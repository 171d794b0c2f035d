package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the micro-ATM initiate call, handed on to the micro-ATM SDK screen.
 */
data class MatmInitModel(
    @SerializedName("merchantCode") val merchantCode: String? = null,
    @SerializedName("mobileNo") val mobileNo: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("appSecret") val appSecret: String? = null,
    @SerializedName("clientRefId") val clientRefId: String? = null
)
