/*
 * Declares a suspending fetch of child video stories, as one VideoListStoryModel, for a
 * RowNavaModelRequest.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoListStoryModel

interface VideoStoryChildesRepository {
    suspend fun getChildVideoStory(request: RowNavaModelRequest): Result<VideoListStoryModel>
}
