package welsabex.mobile.sdk.network

import android.os.Handler
import android.os.Looper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets ApiInterface's suspend functions return kotlin.Result: a parsed body is a success; an HTTP
 * error, an empty body or a network failure is a failure.
 */
internal class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Only Call<Result<...>> return types are claimed; returning null lets Retrofit try its
        // other adapters, so plain Call or Response return types keep working.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            // The converter parses the type inside Result, e.g. IPaySDKBaseModel for
            // Result<IPaySDKBaseModel>.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call)
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        private val main = Handler(Looper.getMainLooper())

        /**
         * The answer comes back on the main thread, as Retrofit hands it on Android, so always after the
         * caller's coroutine (on the main thread) has suspended: a suspend function returning Result that
         * completes without suspending has its value read unboxed, and the boxed Result then fails a cast.
         */
        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Every outcome goes back as Response.success: the caller sees only the
                    // Result, and errors live inside it.
                    main.post { callback.onResponse(this@ResultCall, Response.success(toResult(response))) }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    main.post { callback.onResponse(this@ResultCall, Response.success(Result.failure(t))) }
                }
            })
        }

        /**
         * On the synchronous path a non-2xx or empty body becomes a failure, but an IOException
         * from execute() is thrown, not wrapped.
         */
        override fun execute(): Response<Result<T>> = Response.success(toResult(delegate.execute()))

        /**
         * A 2xx with a null body (e.g. 204) is a failure too, reported as an HttpException.
         */
        private fun toResult(response: Response<T>): Result<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) Result.success(body)
            else Result.failure(HttpException(response))
        }

        /**
         * Wraps a fresh delegate so the copy can run again; a Call can only be executed once.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
