/*
 * Holds one bank account record decoded by Gson, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * All values, including id and timestamps, stay nullable strings, so callers must null-check or
 * parse them.
 */
data class PayoutBenBankModel(
    @SerializedName("account_number") val accountNumber: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("ifsc") val ifsc: String? = null,
    @SerializedName("status") val status: String? = null
)
