/*
 * Contract that sends a notification request model for a person and returns a status response.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.NotificationReqModel
import ir.norvizo.data.networking.responseModel.StatusResponse
import ir.norvizo.domain.base.Result

interface AddOrDeletePersonNotifRepository {
    suspend fun getData(model: NotificationReqModel): Result<StatusResponse>
}
