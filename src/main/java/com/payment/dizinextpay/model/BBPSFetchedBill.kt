package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * A bill fetched from a biller; its fields are sent back with the payment.
 */
data class BBPSFetchedBill(
    @SerializedName("billerId") val billerId: String? = null,
    @SerializedName("billNumber") val billNumber: String? = null,
    @SerializedName("customerName") val customerName: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("billDate") val billDate: String? = null,
    @SerializedName("billPeriod") val billPeriod: String? = null,
    @SerializedName("dueDate") val dueDate: String? = null,
    @SerializedName("billId") val billId: String? = null,
    @SerializedName("refId") val refId: String? = null
)
