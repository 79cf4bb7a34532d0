/*
 * Requests a new token from auth/v1/refresh as a Call the caller executes.
 */
package ir.norvizo.data.networking;

import ir.norvizo.domain.model.TokenModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RefreshApi {
    @GET("auth/v1/refresh")
    Call<TokenModel> refreshToken();
}
