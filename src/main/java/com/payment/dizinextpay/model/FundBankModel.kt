package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A company bank account that a fund request can be paid into; fund_qr is the account's QR path.
 */
data class FundBankModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("account") val account: String? = null,
    @SerializedName("ifsc") val ifsc: String? = null,
    @SerializedName("branch") val branch: String? = null,
    @SerializedName("fund_qr") val fund_qr: String = ""
)
