package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * An affiliate category inside a department.
 */
data class CategoryListItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("img") val img: String? = null
)
