package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A load-wallet (fund) request of the report, with the company bank it was paid into.
 */
data class FundRequestReportModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("refno") val refNo: String? = null,
    @SerializedName("paymode") val paymode: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("fundbank") val fundbank: FundBankModel? = null
)
