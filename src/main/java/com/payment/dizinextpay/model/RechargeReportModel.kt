/*
 * Holds one recharge report row that Gson fills from JSON, with each @field:SerializedName tying a
 * snake_case or lowercase key to its property. Every value, amounts, charges and balances
 * included, stays a String, so callers must parse numbers themselves before doing arithmetic.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson builds the object from these defaults. A key missing from the JSON therefore leaves its
 * property null, or the empty string for description. The option1 to option4, udf5 and udf6 keys
 * are kept as they arrive, with no meaning given here.
 */
data class RechargeReportModel(

	@field:SerializedName("api_id")
	val apiId: String? = null,

	@field:SerializedName("tds")
	val tds: String? = null,

	@field:SerializedName("gst")
	val gst: String? = null,

	@field:SerializedName("description")
	val description: String = "",

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("remark")
	val remark: String? = null,

	@field:SerializedName("via")
	val via: String? = null,

	@field:SerializedName("number")
	val number: String? = null,

	@field:SerializedName("rtype")
	val rtype: String? = null,

	@field:SerializedName("balance")
	val balance: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("fundbank")
	val fundbank: String? = null,

	@field:SerializedName("option3")
	val option3: String? = null,

	@field:SerializedName("option4")
	val option4: String? = null,

	@field:SerializedName("option1")
	val option1: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("payid")
	val payid: String? = null,

	@field:SerializedName("option2")
	val option2: String? = null,

	@field:SerializedName("profit")
	val profit: String? = null,

	@field:SerializedName("txnid")
	val txnid: String? = null,

	@field:SerializedName("trans_type")
	val transType: String? = null,

	@field:SerializedName("refno")
	val refno: String? = null,

	@field:SerializedName("amount")
	val amount: String? = null,

	@field:SerializedName("product")
	val product: String? = null,

	@field:SerializedName("charge")
	val charge: String? = null,

	@field:SerializedName("mobile")
	val mobile: String? = null,

	@field:SerializedName("udf5")
	val udf5: String? = null,

	@field:SerializedName("udf6")
	val udf6: String? = null,

	@field:SerializedName("providername")
	val providername: String? = null,

	@field:SerializedName("provider_id")
	val providerId: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
