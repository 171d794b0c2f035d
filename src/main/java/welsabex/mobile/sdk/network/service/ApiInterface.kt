package welsabex.mobile.sdk.network.service

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import welsabex.mobile.sdk.data.IPaySDKBaseModel

/**
 * The SDK server's two call forms: a form POST and a GET, both answered by the
 * {status, message, data} envelope.
 */
interface ApiInterface {

    @FormUrlEncoded
    @POST
    suspend fun postData(@Url url: String, @FieldMap map: MutableMap<String, String>): Result<IPaySDKBaseModel>

    /**
     * The same kind of map becomes the query string here.
     */
    @GET
    suspend fun getData(@Url url: String, @QueryMap map: MutableMap<String, String>): Result<IPaySDKBaseModel>
}
