/*
 * Forwards the edit model to the repository's editNava and returns its Result unchanged; no field
 * of the model is checked here.
 */
package ir.norvizo.domain.interaction.adminEditNave

import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.EditNavaRepository

class EditNavaUseCaseImple(override val repository: EditNavaRepository) : EditNavaUseCase {
    override suspend fun editNava(model: EditNavaAdminModel): Result<MessageResponse> = repository.editNava(model)
}
