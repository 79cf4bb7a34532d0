/*
 * Reads updateApplicationInfoRepo, a lateinit property set from outside after construction;
 * calling getUpdateInfo before it is assigned throws UninitializedPropertyAccessException.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UpdateApplicationInfo
import ir.norvizo.domain.repository.UpdateApplicationInfoRepo

class UpdateApplicationInfoUseCaseImple : UpdateApplicationInfoUseCase {
    lateinit var updateApplicationInfoRepo: UpdateApplicationInfoRepo

    override suspend fun getUpdateInfo(): Result<UpdateApplicationInfo> = updateApplicationInfoRepo.getUpdateInfo()
}
