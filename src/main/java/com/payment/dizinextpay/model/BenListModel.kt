package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A payout remitter and the beneficiaries registered for it.
 */
data class BenListModel(
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("beneficiaries") val beneficiaries: List<BeneListItem>? = null
)
