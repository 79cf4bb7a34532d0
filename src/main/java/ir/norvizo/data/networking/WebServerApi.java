/*
 * Fetches server information from a URL supplied whole at each call, since @Url overrides the
 * relative path.
 */
package ir.norvizo.data.networking;

import ir.norvizo.data.networking.responseModel.ServerResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WebServerApi {

    @GET
    Object fetchServerInfo(@Url String url, Continuation<? super Response<ServerResponse>> continuation);
}
