/*
 * Generic status, message and data envelope that is both Parcelable and Gson-serializable; message
 * and data are typed Any, so callers must check or cast them.
 */
package welsabex.mobile.sdk.data

import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import org.json.JSONObject

@Parcelize
data class IPaySDKBaseModel @JvmOverloads constructor(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("message")
    val message: @RawValue Any? = null,
    @SerializedName("data")
    val data: @RawValue Any? = null
) : Parcelable {

    /**
     * Serializes through a Gson string first, so the JSONObject's keys are the SerializedName
     * values.
     */
    fun toJson(): JSONObject {
        val toJson = Gson().toJson(this)
        return JSONObject(toJson)
    }
}
