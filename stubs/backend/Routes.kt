/* Part of the servers' stand-in (StandIn.kt): installs every host's routes once the servers start. */
package backend

object Routes {
    fun install() {
        AuthApi.install()
        HomeApi.install()
        ReportsApi.install()
        RechargeApi.install()
        PayoutApi.install()
        AffiliateApi.install()
        FirmwareServer.install()
        MatmApi.install()
        WalletApi.install()
        AepsApi.install()
        DmtServer.install()
    }
}
