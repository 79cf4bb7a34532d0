/*
 * Declares a suspend follow that takes a FollowRequestModel and returns a Result of Follow,
 * alongside the exposed repository.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.FollowRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Follow
import ir.norvizo.domain.repository.FollowRepository

interface FollowUseCase {
    val repository: FollowRepository
    suspend fun follow(model: FollowRequestModel): Result<Follow>
}
