package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A telecom circle for mobile recharge plans.
 */
data class CircleModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
