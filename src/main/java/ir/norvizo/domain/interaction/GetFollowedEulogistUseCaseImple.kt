/*
 * Passes the access token unchanged to the repository's getFollowedEulogists and returns its
 * Result, and the token is neither checked nor stored here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.FollowedEulogists
import ir.norvizo.domain.repository.GetFollowedEulogistRepository

class GetFollowedEulogistUseCaseImple(override val repository: GetFollowedEulogistRepository) : GetFollowedEulogistUseCase {
    override suspend fun getFollowedEulogists(accessToken: String): Result<FollowedEulogists> = repository.getFollowedEulogists(accessToken)
}
