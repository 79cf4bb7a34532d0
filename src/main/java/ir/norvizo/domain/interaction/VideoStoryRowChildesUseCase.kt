/*
 * Contract for fetching a row's child stories by row id through a suspend invoke operator,
 * returning QuameTecStoryModel.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.QuameTecStoryModel
import ir.norvizo.domain.repository.VideoStoryRowChildesRepository

interface VideoStoryRowChildesUseCase {
    val repository: VideoStoryRowChildesRepository
    suspend operator fun invoke(rowId: String): Result<QuameTecStoryModel>
}
