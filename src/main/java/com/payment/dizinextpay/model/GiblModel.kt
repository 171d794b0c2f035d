package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

/**
 * The whole reply of the GIBL url call; the page and the data to post to it are under "data".
 */
data class GiblModel(
    @SerializedName("data") val data: GiblData = GiblData()
) {
    /**
     * Both fields are nullable, so callers must check url and ret_data before posting.
     */
    data class GiblData(
        @SerializedName("url") val url: String? = null,
        @SerializedName("ret_data") val ret_data: String? = null
    )
}
