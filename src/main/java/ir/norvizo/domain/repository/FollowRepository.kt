/*
 * Contract for a follow request, answering with the Follow model on success.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.FollowRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Follow

interface FollowRepository {
    suspend fun follow(model: FollowRequestModel): Result<Follow>
}
