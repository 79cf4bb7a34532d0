/*
 * Declares a suspending fetch of FollowedEulogists that takes an access token string.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.FollowedEulogists

interface GetFollowedEulogistRepository {
    suspend fun getFollowedEulogists(accessToken: String): Result<FollowedEulogists>
}
