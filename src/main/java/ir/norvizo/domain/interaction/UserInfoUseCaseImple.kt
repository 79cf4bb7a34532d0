/*
 * Hands back the constructor's repository, so callers use the repository directly.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.repository.UserInfoRepository

class UserInfoUseCaseImple(private val userInfoRepository: UserInfoRepository) : UserInfoUseCase {
    override fun getUserInfoRepository() = userInfoRepository
}
