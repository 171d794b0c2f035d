package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A quick link: icon, title and the page it opens. Blank when absent, never null.
 */
data class ExtraService(
    @SerializedName("image") val image: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("redirectUrl") val redirectUrl: String = ""
)
