/*
 * Carries wallet balances parsed from JSON. Each balance is a nullable string, so callers must
 * parse amounts and handle missing keys.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class WalletBalanceModel(
    @SerializedName("aepsMerchantCode") val aepsMerchantCode: String?=null,
    @SerializedName("rewardWallet") val rewardWallet: String?=null,
    @SerializedName("commissionWallet") val commissionWallet: String?=null,
    @SerializedName("mainWallet") val mainWallet: String?=null,
    @SerializedName("aepsBalance") val aepsBalance: String?=null
)
