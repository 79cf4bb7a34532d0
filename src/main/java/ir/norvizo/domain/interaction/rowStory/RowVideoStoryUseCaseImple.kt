/*
 * getStories hands the row request to the repository's getRow and returns its Result<VideoStory>
 * without any change.
 */
package ir.norvizo.domain.interaction.rowStory

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.repository.RowStoryRepository

/**
 * Bound under RowStoryUseCase.
 */
class RowVideoStoryUseCaseImple(override val rowStoryRepository: RowStoryRepository) : RowStoryUseCase {
    override suspend fun getStories(request: RowNavaModelRequest) = rowStoryRepository.getRow(request)
}
