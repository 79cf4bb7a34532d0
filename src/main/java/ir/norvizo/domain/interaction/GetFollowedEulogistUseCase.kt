/*
 * Declares a suspend getFollowedEulogists that takes an access token string and returns a Result
 * of FollowedEulogists.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.FollowedEulogists
import ir.norvizo.domain.repository.GetFollowedEulogistRepository

interface GetFollowedEulogistUseCase {
    val repository: GetFollowedEulogistRepository
    suspend fun getFollowedEulogists(accessToken: String): Result<FollowedEulogists>
}
