package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * One payout beneficiary of a remitter.
 */
data class BeneListItem(
    @SerializedName("beneAccountNo") val beneAccountNo: String? = null,
    @SerializedName("beneIfsc") val beneIfsc: String? = null,
    @SerializedName("beneMobile") val beneMobile: String? = null,
    @SerializedName("beneFName") val beneFName: String? = null,
    @SerializedName("beneLName") val beneLName: String? = null,
    @SerializedName("beneBankName") val beneBankName: String? = null
)
