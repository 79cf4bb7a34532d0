/*
 * Declares a single function returning the UserInfoRepository, not a property.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.UserInfoRepository

interface UserInfoUseCase {
    fun getUserInfoRepository(): UserInfoRepository
}
