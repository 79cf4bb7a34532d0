/*
 * Fetches the eulogists the user follows, sending the caller's access token to the web API and
 * returning the response, converted by toResult, through the inherited fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.FollowedEulogists
import ir.norvizo.domain.repository.GetFollowedEulogistRepository

class GetFollowedEulogistRepositoryImple(private val webApi: WebApi) :GetFollowedEulogistRepository,BaseRepository<FollowedEulogists>(){
    /**
     * No check is made on accessToken here; whatever string is passed goes to the server as is.
     */
    override suspend fun getFollowedEulogists(accessToken: String): Result<FollowedEulogists> {
        return fetchData {
            webApi.getFollowedEulogists(accessToken).toResult()
        }
    }
}
