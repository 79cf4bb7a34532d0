/*
 * Asks the server to raise a video's view count through WebApi. The response is converted with
 * toResult inside BaseRepository's fetchData block, and the outcome is returned as a Result with
 * no payload.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.VideoIncreaseCountReqModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.IncreaseVideoViewCount

class IncreaseVideoViewCountRepositoryImple(val webApi: WebApi) :
    BaseRepository<Unit>(), IncreaseVideoViewCount {

    override suspend fun increaseViewCount(model: VideoIncreaseCountReqModel): Result<Unit> = fetchData {
        toResult(webApi.increaseViewCount(model))
    }
}
