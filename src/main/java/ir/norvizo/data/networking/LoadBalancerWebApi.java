/*
 * Fetches a video model from a URL given whole at call time; @Url replaces the relative path, so
 * no fixed endpoint is declared.
 */
package ir.norvizo.data.networking;

import ir.norvizo.domain.model.LoadBalancerVideoModel;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadBalancerWebApi {

    @GET
    Object fetchVideo(
        @Url String url,
        Continuation<? super Response<LoadBalancerVideoModel>> continuation
    );
}
