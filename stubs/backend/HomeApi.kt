/* Part of the app's backend stand-in (Backend.kt): the home screen's balances and lists, and the links from it. */
package backend

import org.json.JSONObject
import java.net.URLEncoder

object HomeApi {
    fun install() {
        Backend.route("POST", "api/android/user/walletbalance") { _, r ->
            Backend.ok("Wallet balance", JSONObject()
                .put("aepsMerchantCode", r.profile.optString("agentcode"))
                .put("mainWallet", Backend.money(r.balance("main")))
                .put("aepsBalance", Backend.money(r.balance("aeps")))
                .put("commissionWallet", Backend.money(r.balance("commission")))
                .put("rewardWallet", Backend.money(r.balance("reward"))))
        }
        Backend.route("GET", "api/android/user/servicelist") { _, _ -> Backend.ok("Services", Backend.list("services")) }
        Backend.route("GET", "api/android/user/affiliate/list/department") { _, _ -> Backend.ok("Departments", Backend.list("departments")) }
        // quick links: their icons are file names under baseUrl
        Backend.route("GET", "api/android/user/servicelink/list") { _, _ -> Backend.ok("Quick links", Backend.catalogue.getJSONObject("quicklinks")) }
        // the insurance partner's page (GIBL) and the retailer's data that the app posts to it
        Backend.route("POST", "api/android/geturl/gibl") { _, r ->
            val data = listOf("agent_code" to r.profile.optString("agentcode"), "name" to r.profile.optString("name"), "mobile" to r.mobile)
                .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
            Backend.ok("GIBL", JSONObject().put("url", Backend.catalogue.getJSONObject("gibl").getString("url")).put("ret_data", data))
        }
    }
}
