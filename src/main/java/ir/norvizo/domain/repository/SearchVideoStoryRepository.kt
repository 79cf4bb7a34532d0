/*
 * Declares a suspending search of video stories that returns one VideoStoryPagination page per
 * SearchModelRequest.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoStoryPagination

interface SearchVideoStoryRepository {
    suspend fun getVideoStoryItems(request: SearchModelRequest): Result<VideoStoryPagination>
}
