/*
 * Generic response envelope for Gson: statuscode is read from "statuscode", "status" or
 * "statusCode", and message from "message", "msg" or "description".
 */
package payment.app.common.cmodel

import com.google.gson.annotations.SerializedName

open class BaseResponse<T>(
    @SerializedName(value = "statuscode", alternate = ["status", "statusCode"]) var statuscode: String = "",
    @SerializedName(value = "message", alternate = ["msg", "description"]) var message: String = "",
    var data: T
)
