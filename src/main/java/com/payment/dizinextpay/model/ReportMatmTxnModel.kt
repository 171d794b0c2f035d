/*
 * Holds one transaction report record as Gson reads it from JSON, with each property bound through
 * its serialized key name.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class ReportMatmTxnModel(
	@field:SerializedName("api_id")
	val apiId: String? = null,

	@field:SerializedName("matmtype")
	val matmtype: String? = null,

	@field:SerializedName("mytxnid")
	val mytxnid: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("remark")
	val remark: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("TxnMedium")
	val txnMedium: String? = null,

	@field:SerializedName("via")
	val via: String? = null,

	@field:SerializedName("rtype")
	val rtype: String? = null,

	@field:SerializedName("bank")
	val bank: String? = null,

	@field:SerializedName("balance")
	val balance: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("apicode")
	val apicode: String? = null,

	@field:SerializedName("option3")
	val option3: String? = null,

	@field:SerializedName("aadhar")
	val aadhar: String? = null,

	@field:SerializedName("option1")
	val option1: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("payid")
	val payid: String? = null,

	@field:SerializedName("option2")
	val option2: String? = null,

	@field:SerializedName("txnid")
	val txnid: String? = null,

	@field:SerializedName("refno")
	val refno: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("charge")
	val charge: String? = null,

	@field:SerializedName("transtype")
	val transtype: String? = null,

	@field:SerializedName("credited_by")
	val creditedBy: String? = null,

	@field:SerializedName("mobile")
	val mobile: String? = null,

	@field:SerializedName("udf5")
	val udf5: String? = null,

	@field:SerializedName("udf6")
	val udf6: String? = null,

	@field:SerializedName("terminalid")
	val terminalid: String? = null,

	@field:SerializedName("udf4")
	val udf4: String? = null,

	@field:SerializedName("authcode")
	val authcode: String? = null,

	@field:SerializedName("user_id")
	val userId: String? = null,

	@field:SerializedName("apitxnid")
	val apitxnid: String? = null,

	@field:SerializedName("provider_id")
	val providerId: String? = null,

	@field:SerializedName("matm")
	val matm: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("username")
	val username: String? = null
)
