package com.payment.dizinextpay.model

/**
 * One customer parameter of a biller: its name, the value the user types and the biller id. Gson
 * sends it as an entry of the request's "tags".
 */
data class BBPSValueModel(
    val name: String? = null,
    var value: String? = null,
    val bbpsId: String? = null
)
