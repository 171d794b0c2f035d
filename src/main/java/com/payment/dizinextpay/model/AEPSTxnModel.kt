/*
 * Holds one transaction read from JSON by Gson, where each property takes the key named in its
 * annotation. All nineteen properties are nullable strings, so amounts, balances and timestamps
 * arrive unparsed and any absent key stays null.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can call.
 */
data class AEPSTxnModel(

    @SerializedName("merchantCode")
	val merchantCode: String? = null,

    @SerializedName("txnMode")
	val txnMode: String? = null,

    @SerializedName("bankName")
	val bankName: String? = null,

    @SerializedName("txnType")
	val txnType: String? = null,

    @SerializedName("mobileNo")
	val mobileNo: String? = null,

    @SerializedName("message")
	val message: String? = null,

    @SerializedName("accountNumber")
	val accountNumber: String? = null,

    @SerializedName("txnDateTime")
	val txnDateTime: String? = null,

    @SerializedName("rrn")
	val rrn: String? = null,

    @SerializedName("createdAt")
	val createdAt: String? = null,

    @SerializedName("payAmount")
	val payAmount: String? = null,

    @SerializedName("txnValue")
	val txnValue: String? = null,

    @SerializedName("operatorRefId")
	val operatorRefId: String? = null,

    @SerializedName("orderRefId")
	val orderRefId: String? = null,

    @SerializedName("accountBalance")
	val accountBalance: String? = null,

    @SerializedName("txnAmount")
	val txnAmount: String? = null,

    @SerializedName("txnId")
	val txnId: String? = null,

    @SerializedName("status")
	val status: String? = null,

    @SerializedName("updatedAt")
	val updatedAt: String? = null
)
