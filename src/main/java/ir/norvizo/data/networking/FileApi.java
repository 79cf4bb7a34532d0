/*
 * Uploads one file as a multipart POST; the part passed in carries its own name and headers, so
 * the annotation names none, and the raw response body comes back unparsed.
 */
package ir.norvizo.data.networking;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileApi {
    @POST("upload/file")
    @Multipart
    Object uploadFile(@Part MultipartBody.Part body, Continuation<? super Response<ResponseBody>> continuation);
}
