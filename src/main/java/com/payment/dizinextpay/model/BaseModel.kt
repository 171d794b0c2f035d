package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A status and message pair: the result of a request (errors and replies) and, in receipts, one
 * label/value row, which is why Gson reads it back from the JSON rows built by toArrayString.
 */
data class BaseModel(
    @SerializedName("status") val status: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("requestType") val requestType: String = ""
)
