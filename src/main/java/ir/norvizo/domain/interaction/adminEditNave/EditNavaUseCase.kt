/*
 * Contract for submitting an edited nava from an EditNavaAdminModel, answered with a
 * MessageResponse; both types come from the data networking package.
 */
package ir.norvizo.domain.interaction.adminEditNave

import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.EditNavaRepository

interface EditNavaUseCase {
    val repository: EditNavaRepository
    suspend fun editNava(model: EditNavaAdminModel): Result<MessageResponse>
}
