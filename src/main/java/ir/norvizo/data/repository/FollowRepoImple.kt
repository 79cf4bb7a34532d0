/*
 * Sends a follow request for a person through the web API, using the route and person id from the
 * request model. It returns the converted Follow result through the inherited fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.FollowRequestModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Follow
import ir.norvizo.domain.repository.FollowRepository

class FollowRepoImple(val webApi: WebApi):BaseRepository<Follow>() , FollowRepository{
    override suspend fun follow(model: FollowRequestModel): Result<Follow> {
        return fetchData {
            webApi.getFollow(model.followRoute ,model.personId).toResult()
        }
    }
}
