/*
 * Holds one transfer mode that Gson reads from the name, id and status keys.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class TransferMode(
	@SerializedName("name") val name: String? = null,
	@SerializedName("id") val id: Int? = null,
	@SerializedName("status") val status: String? = null
)
