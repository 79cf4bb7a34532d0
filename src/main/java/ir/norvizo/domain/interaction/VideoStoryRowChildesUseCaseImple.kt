/*
 * invoke forwards the row id to the repository's getChildVideoStory and returns its Result
 * unchanged, so callers write useCase(rowId).
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.QuameTecStoryModel
import ir.norvizo.domain.repository.VideoStoryRowChildesRepository

class VideoStoryRowChildesUseCaseImple(override val repository: VideoStoryRowChildesRepository) : VideoStoryRowChildesUseCase {
    override suspend operator fun invoke(rowId: String): Result<QuameTecStoryModel> = repository.getChildVideoStory(rowId)
}
