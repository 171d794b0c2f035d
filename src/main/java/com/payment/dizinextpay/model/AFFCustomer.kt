/*
 * Holds one customer record read from or written to JSON with Gson, with each property bound to a
 * JSON key through @SerializedName. Every value, including dates, age and commission figures, is
 * kept as a String, so any parsing or arithmetic happens outside this class.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use, so keys missing from the JSON keep these defaults: null for most fields, but
 * an empty string for sellEarnId and sellEarnName. The email, mobile and name properties read the
 * keys customerEmail, customerMobile and cutomerName, spelled exactly as written.
 */
data class AFFCustomer(
    @SerializedName("customer_type")
    val customerType: String? = null,
    @SerializedName("apiComm")
    val apiComm: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("incomeRange")
    val incomeRange: String? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("customerEmail")
    val email: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("departmentName")
    val departmentName: String? = null,
    @SerializedName("formType")
    val formType: String? = null,
    @SerializedName("stat")
    val stat: String? = null,
    @SerializedName("employmentType")
    val employmentType: String? = null,
    @SerializedName("dataInfoType")
    val dataInfoType: String? = null,
    @SerializedName("customerMobile")
    val mobile: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("sellEarnId")
    val sellEarnId: String = "",
    @SerializedName("haveCc")
    val haveCc: String? = null,
    @SerializedName("referralDetails")
    val referralDetails: String? = null,
    @SerializedName("referral")
    val referral: String? = null,
    @SerializedName("pinCode")
    val pinCode: String? = null,
    @SerializedName("cutomerName")
    val name: String? = null,
    @SerializedName("cby")
    val cby: String? = null,
    @SerializedName("merchantExpectComm")
    val merchantExpectComm: String? = null,
    @SerializedName("eby")
    val eby: String? = null,
    @SerializedName("age")
    val age: String? = null,
    @SerializedName("sellEarnName")
    val sellEarnName: String = "",
)
