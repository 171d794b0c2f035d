package com.payment.dizinextpay.model

/**
 * A titled group of product lines shown on the product details screen.
 */
data class AFProductDetailsAttributes(
    val title: String? = null,
    val prefix: String = "",
    val attributeList: List<GoalBenefitsItem>? = null
)
