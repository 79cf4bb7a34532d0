package ir.dorravo.api

import ir.dorravo.IdentificationModel
import ir.dorravo.internal.messaging.Parcel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The SDK's entry server.
 */
internal interface EntryService {

    /** Sends a parcel of messages; any successful status means it was stored. */
    @POST("v3/engagement_event")
    fun sendParcel(@Body parcel: Parcel): Call<ResponseBody>

    /** Sends the device's ids and gets back the ids the server keeps for this user. */
    @POST("v3/user/identify")
    fun captureUserId(@Body identification: IdentificationModel): Call<UserIdResponseModel>

    /** The SDK settings for this app, as string values by key. */
    @GET("v3/config/{appId}")
    fun getConfig(
        @Path("appId") appId: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("sdkVersionCode") sdkVersionCode: Int,
    ): Call<Map<String, String>>
}
