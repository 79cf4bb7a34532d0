/*
 * Declares the Retrofit endpoints for admin login, token refresh, subject filters and content
 * edits, all resolved against the base URL of the Retrofit instance that builds it. Methods
 * returning Call give a request object the caller runs itself. The Object-returning methods with a
 * trailing Continuation are Kotlin suspend functions that yield the raw Response, so callers read
 * the status code and body themselves.
 */
package ir.norvizo.data.networking;

import ir.norvizo.data.networking.requestModel.EditNavaAdminModel;
import ir.norvizo.data.networking.requestModel.LoginAdminModel;
import ir.norvizo.data.networking.responseModel.MessageResponse;
import ir.norvizo.domain.model.AdminLoginModel;
import ir.norvizo.domain.model.Filters;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AdminWebApi {
    @POST("api/auth/v1/login")
    Call<AdminLoginModel> loginAdminCall(@Body LoginAdminModel loginAdminModel);

    @GET("api/auth/v1/refresh")
    Call<AdminLoginModel> refreshAdminToken();

    /**
     * Posts to the same path as loginAdminCall; only the calling style differs.
     */
    @POST("api/auth/v1/login")
    Object loginAdmin(@Body LoginAdminModel loginAdminModel, Continuation<? super Response<AdminLoginModel>> continuation);

    @GET("api/admin/v1/filters")
    Object getFilters(@Query("subject_type") String type, Continuation<? super Response<Filters>> continuation);

    /**
     * Both path values are substituted and URL-encoded, so an id of 7 and a type of sound give
     * api/admin/v1/content/sound/7, even though id is the first parameter.
     */
    @POST("api/admin/v1/content/{contentType}/{id}")
    Object editContent(
        @Path("id") String id,
        @Path("contentType") String type,
        @Body EditNavaAdminModel editNavaAdminModel,
        Continuation<? super Response<MessageResponse>> continuation
    );
}
