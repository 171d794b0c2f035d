/*
 * Describes one recharge plan decoded by Gson, tied to an operatorId and circleId.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Amount and validity stay strings as received, so sorting or arithmetic needs parsing first; null
 * marks a missing key.
 */
data class RechargePlanModel(
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("shortDesc") val shortDesc: String? = null,
    @SerializedName("circleId") val circleId: String? = null,
    @SerializedName("validity") val validity: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("rechargeType") val rechargeType: String? = null,
    @SerializedName("longDesc") val longDesc: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
)
