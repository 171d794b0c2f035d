package payment.app.common.cnetwork

import okhttp3.OkHttpClient
import payment.app.common.clistner.BaseRepoListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of a module: JSON through Gson, and the listener's bearer token on
 * every request.
 */
open class BaseRetrofitClient(private val listener: BaseRepoListener) {

    /** One HTTP client (connection and thread pools) for all the module's calls. */
    private val okHttpClient: OkHttpClient by lazy {
        // Built on first use. The token is read on each request, not when the client is built, so
        // a new token applies to the next call. header() replaces any Authorization header the
        // request already had.
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", "Bearer ${listener.bearerToken}")
                        .build()
                )
            }
            .build()
    }

    protected fun provideOkHttpClient(): OkHttpClient = okHttpClient

    /**
     * Each call builds a new Retrofit; pass provideOkHttpClient() to share the one client.
     */
    protected fun provideRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
