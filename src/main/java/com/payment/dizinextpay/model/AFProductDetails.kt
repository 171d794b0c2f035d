/*
 * Holds one product's details as parsed from JSON by Gson, with each property bound to its exact
 * JSON key through @SerializedName. Key casing is mixed, with snake_case for scalars and
 * capitalized names such as Benefits for lists, so any rename must match the payload character for
 * character. Every property is nullable and defaults to null, so a key missing from the payload
 * leaves its field null, and callers must null-check before use.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can call before filling fields. Charges, fees and earnings are typed as String, while
 * the Int fields need whole-number JSON values. All eight list fields share the GoalBenefitsItem
 * element type.
 */
data class AFProductDetails(
    @SerializedName("creation_time")
    val creationTime: Int? = null,
    @SerializedName("opening_charge")
    val openingCharge: String? = null,
    @SerializedName("is_vdc_available")
    val isVdcAvailable: Boolean? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("Benefits")
    val benefits: List<GoalBenefitsItem>? = null,
    @SerializedName("min_account_bal")
    val minAccountBal: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("Videos")
    val videos: List<GoalBenefitsItem>? = null,
    @SerializedName("data_info_type")
    val dataInfoType: String? = null,
    @SerializedName("approval_rate")
    val approvalRate: Int? = null,
    @SerializedName("sell_earn_name")
    val sellEarnName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("department")
    val department: String? = null,
    @SerializedName("earning")
    val earning: String? = null,
    @SerializedName("is_instant_upi_available")
    val isInstantUpiAvailable: Boolean? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("Audiences")
    val audiences: List<GoalBenefitsItem>? = null,
    @SerializedName("Images")
    val images: List<GoalBenefitsItem>? = null,
    @SerializedName("department_name")
    val departmentName: String? = null,
    @SerializedName("Terms")
    val terms: List<GoalBenefitsItem>? = null,
    @SerializedName("Instructions")
    val instructions: List<GoalBenefitsItem>? = null,
    @SerializedName("Banners")
    val banners: List<GoalBenefitsItem>? = null,
    @SerializedName("share_content")
    val shareContent: String? = null,
    @SerializedName("link_use")
    val linkUse: String? = null,
    @SerializedName("sell_earn_id")
    val sellEarnId: String? = null,
    @SerializedName("merchant_expected_commission")
    val merchantExpectedCommission: String? = null,
    @SerializedName("rate_of_interest")
    val rateOfInterest: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null,
    @SerializedName("annual_fee")
    val annualFee: String? = null,
    @SerializedName("Goals")
    val goals: List<GoalBenefitsItem>? = null
)
