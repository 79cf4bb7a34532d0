/*
 * Implements addOrDeletePersonNotif as a single call to the repository's getData with the same
 * model, returning its Result of StatusResponse unchanged, with no branching here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.NotificationReqModel
import ir.norvizo.data.networking.responseModel.StatusResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddOrDeletePersonNotifRepository

class AddOrDeletePersonNotifUseCaseImple(override val repository: AddOrDeletePersonNotifRepository) : AddOrDeletePersonNotifUseCase {
    override suspend fun addOrDeletePersonNotif(model: NotificationReqModel): Result<StatusResponse> = repository.getData(model)
}
