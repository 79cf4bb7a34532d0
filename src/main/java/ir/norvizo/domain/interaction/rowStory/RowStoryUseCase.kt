/*
 * Contract for loading a row of video stories; it takes the same row request type as the sound row
 * use cases.
 */
package ir.norvizo.domain.interaction.rowStory

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoStory
import ir.norvizo.domain.repository.RowStoryRepository

interface RowStoryUseCase {
    val rowStoryRepository: RowStoryRepository
    suspend fun getStories(request: RowNavaModelRequest): Result<VideoStory>
}
