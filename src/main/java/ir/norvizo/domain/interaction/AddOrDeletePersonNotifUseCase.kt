/*
 * Declares one suspend call, addOrDeletePersonNotif, that takes a NotificationReqModel and returns
 * a Result of StatusResponse, alongside the repository it exposes.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.NotificationReqModel
import ir.norvizo.data.networking.responseModel.StatusResponse
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddOrDeletePersonNotifRepository

interface AddOrDeletePersonNotifUseCase {
    val repository: AddOrDeletePersonNotifRepository
    suspend fun addOrDeletePersonNotif(model: NotificationReqModel): Result<StatusResponse>
}
