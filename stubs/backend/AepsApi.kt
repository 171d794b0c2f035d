/*
 * Part of the app's backend stand-in (Backend.kt): AEPS. Initiate hands the retailer's keys for the AEPS server
 * (AepsServer.kt) and a new client reference id; update takes the SDK's outcome that the app reports and closes the job,
 * answering the transaction's status as the AEPS server recorded it.
 */
package backend

import org.json.JSONObject

object AepsApi {
    fun install() {
        AepsServer.install()
        Backend.route("GET", "api/android/user/aeps/transaction/initiate") { _, r ->
            val keys = AepsServer.keys(r)
            Backend.ok("AEPS initiated", JSONObject().put("mobileNo", r.mobile).put("appId", keys.getString("appId"))
                .put("appSecret", keys.getString("appSecret")).put("clientRefId", AepsServer.open(r).clientRefId))
        }
        Backend.route("POST", "api/android/user/aeps/transaction/update") { call, r ->
            AepsServer.session(r, call.field("clientRefId"))?.let(Backend::close) ?: Backend.fail("Transaction not found")
        }
    }
}
