package pritelio.mobile.sdk.network.apiconstant

/**
 * Server address and the partner credentials that XMatmTxn sets before its first call; every
 * request carries them as headers (NetworkModule).
 */
object APIInventory {
    const val BASE_URL = "https://sdk.matmgateway.example/api/v1/"

    /**
     * NetworkModule reads this on every request, so a later assignment applies from the next call.
     */
    @JvmField
    var APP_ID = ""

    @JvmField
    var APP_SECRET = ""
}
