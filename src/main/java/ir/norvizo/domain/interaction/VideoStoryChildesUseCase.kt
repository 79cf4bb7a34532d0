/*
 * Contract for fetching a VideoListStoryModel from a RowNavaModelRequest, a data networking type,
 * through the exposed VideoStoryChildesRepository.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoListStoryModel
import ir.norvizo.domain.repository.VideoStoryChildesRepository

interface VideoStoryChildesUseCase {
    val repository: VideoStoryChildesRepository
    suspend fun getVideoStory(request: RowNavaModelRequest): Result<VideoListStoryModel>
}
