/*
 * Checks that the Retrofit call adapter from ResultCallAdapterFactory still returns a result when
 * the HTTP callback fires synchronously, before the suspending call could suspend. A fake
 * Call.Factory answers inside enqueue, and the coroutine runs on Dispatchers.Main.immediate, so
 * the whole exchange happens on the test thread.
 */
package welsabex.mobile.sdk.network

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import welsabex.mobile.sdk.network.service.ApiInterface

@RunWith(RobolectricTestRunner::class)
class ResultCallAdapterFactoryTest {

    @Test
    fun anAnswerThatComesBeforeTheCallerSuspendsIsStillItsResult() {
        // a client that has the server's answer at once, within enqueue
        val client = OkHttpClient()
        // Each call delegates to a real OkHttp call but overrides enqueue to invoke the callback
        // at once with a 200 response carrying a JSON body.
        val answerAtOnce = okhttp3.Call.Factory { request ->
            object : okhttp3.Call by client.newCall(request) {
                override fun enqueue(responseCallback: Callback) = responseCallback.onResponse(this, okhttp3.Response.Builder()
                    .request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("""{"status":"SUCCESS","message":"Banks"}""".toResponseBody("application/json".toMediaType())).build())
            }
        }
        // The base URL is never contacted, because the overridden enqueue never reaches the
        // network.
        val api = Retrofit.Builder().baseUrl("https://api.aepsgateway.example/").callFactory(answerAtOnce)
            .addCallAdapterFactory(ResultCallAdapterFactory()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterface::class.java)
        var message: Any? = null
        // Main.immediate starts the coroutine at once on the test thread, so the response arrives
        // before getData would suspend.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            api.getData("v1/common/bank", mutableMapOf()).onSuccess { message = it.message }
        }
        // Runs anything the adapter posted to the main looper before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Banks", message)
    }
}
