/*
 * Carries a payout transaction's status, remark, payid, message and rrn as Gson decodes them from
 * JSON.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null.
 */
data class PayoutTxnModel(
    @SerializedName("txnStatus") val txnStatus: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("payid") val payid: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("rrn") val rrn: String? = null
)
