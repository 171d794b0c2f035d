/*
 * Holds one money-transfer transaction record as Gson reads it from JSON, with each property bound
 * to its JSON key by SerializedName, so a Kotlin name can differ from its key, as with apiId from
 * api_id or createdAt from created_at. There is no logic here; callers only read the properties,
 * and the values are fixed once Gson builds the object.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * The properties typed Any take whatever Gson makes of the JSON value: a Double for a number, a
 * String for text, or a map or list for nested JSON. The Int properties need whole numbers: Gson
 * reads 100.0 into amount as 100, but 100.5 makes parsing fail with a JsonSyntaxException. Being a
 * data class, equality and copy cover every property listed here.
 */
data class DmtTransactionModel(
    @SerializedName("adminprofit")
    val adminprofit: Int,
    @SerializedName("agentname")
    val agentname: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("api_id")
    val apiId: Int,
    @SerializedName("apicode")
    val apicode: String,
    @SerializedName("apiname")
    val apiname: String,
    @SerializedName("apitxnid")
    val apitxnid: Any,
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("charge")
    val charge: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("credited_by")
    val creditedBy: Any,
    @SerializedName("description")
    val description: String,
    @SerializedName("disid")
    val disid: Any,
    @SerializedName("disprofit")
    val disprofit: Int,
    @SerializedName("fundbank")
    val fundbank: String,
    @SerializedName("gst")
    val gst: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("mdid")
    val mdid: Any,
    @SerializedName("mdprofit")
    val mdprofit: Int,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("option1")
    val option1: String,
    @SerializedName("option2")
    val option2: String,
    @SerializedName("option3")
    val option3: String,
    @SerializedName("option4")
    val option4: String,
    @SerializedName("payid")
    val payid: Any,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("product")
    val product: String,
    @SerializedName("profit")
    val profit: Int,
    @SerializedName("provider_id")
    val providerId: Int,
    @SerializedName("providername")
    val providername: String,
    @SerializedName("refno")
    val refno: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("rtype")
    val rtype: String,
    @SerializedName("sendername")
    val sendername: String,
    @SerializedName("shopname")
    val shopname: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("tds")
    val tds: Int,
    @SerializedName("trans_type")
    val transType: String,
    @SerializedName("txnid")
    val txnid: String,
    @SerializedName("udf4")
    val udf4: Any,
    @SerializedName("udf5")
    val udf5: Any,
    @SerializedName("udf6")
    val udf6: Any,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("via")
    val via: String,
    @SerializedName("wid")
    val wid: Any,
    @SerializedName("wprofit")
    val wprofit: Int
)
