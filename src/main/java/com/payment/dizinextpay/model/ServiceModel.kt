/*
 * Describes one service entry that Gson parses from JSON. Entries nest through subService, so one
 * object can hold a whole tree of services.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class ServiceModel(
    @SerializedName("subService") val subService: List<ServiceModel>? = null,
    @SerializedName("redirectUrl") val redirectUrl: String? = null,
    @SerializedName("isDefaultIcon") val isDefaultIcon: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("serviceRemark") val serviceRemark: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("serviceName") val serviceName: String = "",
    @SerializedName("isActive") val isActive: String? = null,
    @SerializedName("serviceSlug") val serviceSlug: String? = null
)
