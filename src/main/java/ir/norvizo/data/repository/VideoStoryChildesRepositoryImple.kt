/*
 * Loads the child video stories of a row named by the request's slug, asking the server to sort
 * them by created_at and wrapping the reply through toResult inside fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoListStoryModel
import ir.norvizo.domain.repository.VideoStoryChildesRepository

class VideoStoryChildesRepositoryImple(private val webApi: WebApi) :
    BaseRepository<VideoListStoryModel>(), VideoStoryChildesRepository {

    override suspend fun getChildVideoStory(request: RowNavaModelRequest): Result<VideoListStoryModel> {
        return fetchData {
            val x=request.slug
            // Only slug is read from the request; the sort key is fixed.
            toResult { webApi.getRowWithSort(x, "created_at") }
        }
    }
}
