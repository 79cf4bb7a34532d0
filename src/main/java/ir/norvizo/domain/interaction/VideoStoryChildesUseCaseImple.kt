/*
 * getVideoStory maps to the repository's getChildVideoStory, a different name, and returns its
 * Result unchanged; the request is passed through without reading its fields.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoListStoryModel
import ir.norvizo.domain.repository.VideoStoryChildesRepository

class VideoStoryChildesUseCaseImple(override val repository: VideoStoryChildesRepository) : VideoStoryChildesUseCase {
    override suspend fun getVideoStory(request: RowNavaModelRequest): Result<VideoListStoryModel> = repository.getChildVideoStory(request)
}
