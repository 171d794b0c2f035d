/*
 * Holds the outcome of one transaction as parsed by Gson, with each key mapped by SerializedName.
 * Every field is a nullable String defaulting to null, so any missing key stays null.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class BBPSTxnModel(


    @SerializedName("txnStatus"       ) val txnStatus     : String? = null,
    @SerializedName("description"      ) val description    : String? = null,
    @SerializedName("refId"          ) val refId        : String? = null,
    @SerializedName("remarks"        ) val remarks      : String? = null,
    @SerializedName("txnid"          ) val txnid        : String? = null,
    @SerializedName("rrn"            ) val rrn          : String? = null

)
