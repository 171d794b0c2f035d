package welsabex.mobile.sdk.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import welsabex.mobile.sdk.util.extensions.gSon
import java.util.concurrent.TimeUnit

/**
 * The SDK server's Retrofit client. appId and appSecret come from the app's extras (set by
 * WelsaBexMainActivity) and go with every call as headers.
 */
object NetworkModule {

    /**
     * The interceptor reads these on each request, so values set after the client is built still
     * apply.
     */
    var appId = ""
    var appSecret = ""

    /**
     * Built once on first access, and the base URL and 90-second read timeout are fixed from then
     * on.
     */
    val client: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.aepsgateway.example/")
            .client(
                OkHttpClient.Builder()
                    .readTimeout(90, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        chain.proceed(
                            chain.request().newBuilder()
                                .header("appId", appId)
                                .header("appSecret", appSecret)
                                .build()
                        )
                    }
                    .build()
            )
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gSon))
            .build()
    }
}
