package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * One line of an affiliate product (benefit, goal, term, ...) or one of its images and videos.
 */
data class GoalBenefitsItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null
)
