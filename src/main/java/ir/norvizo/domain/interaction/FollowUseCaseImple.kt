/*
 * Implements follow as a direct call to the repository's follow with the same model, returning its
 * Result of Follow without change.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.FollowRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Follow
import ir.norvizo.domain.repository.FollowRepository

class FollowUseCaseImple(override val repository: FollowRepository) : FollowUseCase {
    override suspend fun follow(model: FollowRequestModel): Result<Follow> = repository.follow(model)
}
