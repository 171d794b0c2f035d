package welsabex.mobile.sdk.util.extensions

import com.google.gson.Gson

/** The SDK's one Gson, for the server's replies and the models parsed from them. */
val gSon: Gson = Gson()

/** JSON text of any value (null gives "null"). */
fun Any?.toJson(): String = gSon.toJson(this)
