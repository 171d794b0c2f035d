package pritelio.mobile.sdk.network.service

import pritelio.mobile.sdk.data.XSDKBaseModel
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * A method here must be suspend and return Result for ResultCallAdapterFactory to handle it.
 */
interface ApiInterface {
    /** Form POST to a path under the base URL; a network or HTTP error comes back as a failed Result. */
    @FormUrlEncoded
    @POST
    suspend fun postData(@Url url: String, @FieldMap map: MutableMap<String, String>): Result<XSDKBaseModel>
}
