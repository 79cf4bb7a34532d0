/*
 * Fetches the current user from the web API and, only when the call yields a Success carrying
 * data, saves that user as JSON in shared preferences before handing the unchanged response back
 * through fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.UserModelResponse
import ir.norvizo.domain.model.toJson
import ir.norvizo.domain.repository.UserInfoRepository

class GetUserInfoRepoImple(val webApi: WebApi, val sharedPreferences: SharedPreferences) :
    BaseRepository<UserModelResponse>(), UserInfoRepository {

    override suspend fun getInfo() = fetchData {
        val response = webApi.getUser().toResult()
        if (response is Success) {
            // A Success with null data skips the save, so any user stored earlier stays in place.
            response.data?.let {
                // save json user in sharedPreferences
                val user = it.user.toJson()
                sharedPreferences.setUser(user)
            }
        }
        response
    }

}
