package com.payment.dizinextpay.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A bank of the payout bank list, cached in Room; srNo is the row key that SQLite assigns.
 */
@Entity(tableName = "bankTable")
data class BankModel(
    @PrimaryKey(autoGenerate = true) val srNo: Int = 0,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("bankName") val bankName: String? = null,
    @SerializedName("bankIin") val bankIin: String? = null,
    @SerializedName("id") val id: String? = null
)
