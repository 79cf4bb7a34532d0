/*
 * Passes only the method and personId fields of the notification request model to the web API's
 * getNotificationStatus call. The reply is converted with toResult and returned as a Result of
 * StatusResponse built by the base repository's fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.NotificationReqModel
import ir.norvizo.data.networking.responseModel.StatusResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddOrDeletePersonNotifRepository

class AddOrDeletePersonNotifRepositoryImple(val webApi: WebApi) : BaseRepository<StatusResponse>() ,AddOrDeletePersonNotifRepository{
    override suspend fun getData(model: NotificationReqModel): Result<StatusResponse> =
        fetchData {
            toResult(webApi.getNotificationStatus(model.method,model.personId))
        }
}
