/*
 * Gson-mapped department entry with id, label, image string and a nullable CategoryListItem list;
 * absent keys stay null.
 */
package com.payment.dizinextpay.model

import com.google.gson.annotations.SerializedName

data class AFDepartment(

    @SerializedName("category_list")
    val categoryList: List<CategoryListItem>? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("id")
    val id: String? = null
)
