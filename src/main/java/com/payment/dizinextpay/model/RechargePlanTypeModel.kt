/*
 * Holds one recharge plan type parsed by Gson: an id paired with its type label.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class RechargePlanTypeModel(
    @SerializedName("rechargeTypeId")
    val rechargeTypeId: String? = null,
    @SerializedName("rechargeType")
    val rechargeType: String? = null
)
