/*
 * Uploads records as a multipart POST with three named parts; each part is a RequestBody whose
 * content type the caller sets, and the reply body is discarded as Unit.
 */
package ir.norvizo.data.networking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LogApi {

    @Multipart
    @POST("record")
    Object uploadRecords(
        @Part("records") RequestBody filePart,
        @Part("user_id") RequestBody userId,
        @Part("imei") RequestBody imei,
        Continuation<? super Response<Unit>> continuation
    );
}
