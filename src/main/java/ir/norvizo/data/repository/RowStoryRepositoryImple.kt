/*
 * Loads one page of a video story row by slug from the web API as a VideoStory, wrapped in a
 * domain Result through BaseRepository's fetchData and toResult, without touching local storage.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoStory
import ir.norvizo.domain.repository.RowStoryRepository

class RowStoryRepositoryImple(
    private val webApi: WebApi,
) :
    BaseRepository<VideoStory>(), RowStoryRepository {
    /**
     * Only slug, limit and page are forwarded to getVideoStoryRow; flags such as saveToDb have no
     * effect for stories.
     */
    override suspend fun getRow(rowNavaModelRequest: RowNavaModelRequest): Result<VideoStory> {
        return fetchData {
            toResult(
                webApi.getVideoStoryRow(
                    rowNavaModelRequest.slug,
                    rowNavaModelRequest.limit,
                    rowNavaModelRequest.page
                )
            )
        }
    }
}
