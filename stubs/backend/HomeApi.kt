/* Part of the app's backend stand-in (Backend.kt): the home screen's balances and lists. */
package backend

import org.json.JSONObject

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
    }
}
