/*
 * Supplies the DmtApiService on top of the base client's Retrofit and OkHttp setup, pointed at one
 * fixed base URL.
 */
package payment.app.moneytransfer.network

import javax.inject.Inject

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cnetwork.BaseRetrofitClient

/**
 * The injected listener is passed straight to BaseRetrofitClient.
 */
class DmtRetrofitClient @Inject constructor(
        private val repoListener: BaseRepoListener
) : BaseRetrofitClient(repoListener) {

    // Builds a fresh service instance on every access
    val apiService: DmtApiService
        get() = provideRetrofit(provideOkHttpClient(), "https://login.moneyservice.example/").create(DmtApiService::class.java)

}
