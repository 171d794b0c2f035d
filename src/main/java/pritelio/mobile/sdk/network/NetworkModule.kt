package pritelio.mobile.sdk.network

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import pritelio.mobile.sdk.network.apiconstant.APIInventory
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * Built once on first use. The base URL, timeouts and adapters are fixed from then on, but the
     * credential headers are not.
     */
    private val retrofit: Retrofit by lazy {
        val http = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // The credentials are read per request: XMatmTxn sets them after the client is built.
                chain.proceed(
                    chain.request().newBuilder()
                        .header("appId", APIInventory.APP_ID)
                        .header("appSecret", APIInventory.APP_SECRET)
                        .build()
                )
            }
            .build()
        Retrofit.Builder()
            .baseUrl(APIInventory.BASE_URL)
            .client(http)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getClient(): Retrofit = retrofit

    /** Lets a suspend service method return kotlin.Result<T>: errors become a failure instead of a throw. */
    private class ResultCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try the next factory. A suspend method returning
            // Result<T> reaches here as Call<Result<T>>.
            if (getRawType(returnType) != Call::class.java) return null
            val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(resultType) != Result::class.java) return null
            // Gson parses bodyType. For example, Result<XSDKBaseModel> makes Gson read an
            // XSDKBaseModel.
            val bodyType = getParameterUpperBound(0, resultType as ParameterizedType)
            return object : CallAdapter<Any, Call<Result<Any>>> {
                override fun responseType() = bodyType
                override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
            }
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {
        private val main = Handler(Looper.getMainLooper())

        /**
         * The answer is handed on on the main thread, as Retrofit does on Android, so always after the caller's
         * coroutine (on the main thread) has suspended: a suspend function returning Result that completes without
         * suspending has its value read unboxed, and the boxed Result then fails a cast.
         */
        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A 2xx response with no body also becomes a failure, wrapped as
                    // HttpException.
                    val result = if (response.isSuccessful && body != null) Result.success(body)
                    else Result.failure(HttpException(response))
                    // The outer Response is always a success, so the suspend call resumes with the
                    // Result and never throws.
                    main.post { callback.onResponse(this@ResultCall, Response.success(result)) }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Network errors and body-conversion errors both arrive here and become failed
                    // Results.
                    main.post { callback.onResponse(this@ResultCall, Response.success(Result.failure(t))) }
                }
            })
        }

        /**
         * Only enqueue is supported, and suspend calls go through enqueue.
         */
        override fun execute(): Response<Result<T>> = throw UnsupportedOperationException()
        /**
         * Each copy wraps its own clone of the delegate, so it can be enqueued once on its own.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): okhttp3.Request = delegate.request()
        override fun timeout(): okio.Timeout = delegate.timeout()
    }
}
