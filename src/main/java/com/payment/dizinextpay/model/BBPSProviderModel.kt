/*
 * Holds one biller entry that Gson fills from JSON and that can travel between Android components
 * inside a Parcel. Each string property takes its JSON key from its SerializedName annotation.
 * srNo has no annotation, so it matches a key named srNo. writeToParcel flattens srNo as an int
 * and then the 22 strings in constructor order. CREATOR.createFromParcel reads them back in that
 * exact order to rebuild an equal object.
 */
package com.payment.dizinextpay.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; any JSON key
 * that is absent leaves srNo at 0 and the strings at null.
 */
data class BBPSProviderModel(
    val srNo: Int = 0,
    @SerializedName("billerId")
    val billerId: String? = null,
    @SerializedName("billerDescription")
    val billerDescription: String? = null,
    @SerializedName("buttonName")
    val buttonName: String? = null,
    @SerializedName("api_id")
    val apiId: String? = null,
    @SerializedName("billerResponseType")
    val billerResponseType: String? = null,
    @SerializedName("customParamResp")
    val customParamResp: String? = null,
    @SerializedName("adhocBiller")
    val adhocBiller: String? = null,
    @SerializedName("faqDetailsList")
    val faqDetailsList: String? = null,
    @SerializedName("name")
    val billerName: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("paymentAmountExactness")
    val paymentAmountExactness: String? = null,
    @SerializedName("categoryDomain")
    val categoryDomain: String? = null,
    @SerializedName("billerCategory")
    val billerCategory: String? = null,
    @SerializedName("recharge1")
    val recharge1: String? = null,
    @SerializedName("billerType")
    val billerType: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("id")
    val bbpsId: String? = null,
    @SerializedName("billerCoverage")
    val billerCoverage: String? = null,
    @SerializedName("planMDMRequirement")
    val planMDMRequirement: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("textArea")
    val textArea: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable {

    // The write order must match the read order in createFromParcel exactly, since a Parcel stores
    // values without names. Moving, adding or removing one line here without the same change there
    // shifts every later value into the wrong property. writeString accepts null, and readString
    // returns it as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(srNo)
        parcel.writeString(billerId)
        parcel.writeString(billerDescription)
        parcel.writeString(buttonName)
        parcel.writeString(apiId)
        parcel.writeString(billerResponseType)
        parcel.writeString(customParamResp)
        parcel.writeString(adhocBiller)
        parcel.writeString(faqDetailsList)
        parcel.writeString(billerName)
        parcel.writeString(type)
        parcel.writeString(paymentAmountExactness)
        parcel.writeString(categoryDomain)
        parcel.writeString(billerCategory)
        parcel.writeString(recharge1)
        parcel.writeString(billerType)
        parcel.writeString(logo)
        parcel.writeString(bbpsId)
        parcel.writeString(billerCoverage)
        parcel.writeString(planMDMRequirement)
        parcel.writeString(categoryId)
        parcel.writeString(textArea)
        parcel.writeString(status)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's Parcel
    // unmarshalling looks up.
    companion object CREATOR : Parcelable.Creator<BBPSProviderModel> {
        override fun createFromParcel(parcel: Parcel): BBPSProviderModel {
            // Arguments are positional: readInt fills srNo, then each readString fills the next
            // string property. For example, the ninth string read lands in billerName, because
            // billerName is the ninth string written.
            return BBPSProviderModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this when it unmarshals arrays of this type; every slot starts as null until
         * it is filled.
         */
        override fun newArray(size: Int): Array<BBPSProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
