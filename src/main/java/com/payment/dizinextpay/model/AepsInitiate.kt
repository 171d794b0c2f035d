package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the AEPS initiate call: what the AEPS SDK screen needs to start.
 */
data class AepsInitiate(
    @SerializedName("mobileNo") val mobileNo: String? = null,
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("appSecret") val appSecret: String? = null,
    @SerializedName("clientRefId") val clientRefId: String? = null
)
