/*
 * Passes a request to increase a video's view count to the repository and returns the repository's
 * Result unchanged.
 */
package ir.norvizo.domain.interaction.increaseViewCount

import ir.norvizo.data.networking.requestModel.VideoIncreaseCountReqModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.IncreaseVideoViewCount

class IncreaseVideoViewCountUseCaseImple(
    val increaseViewCountRepository: IncreaseVideoViewCount
) :
    IncreaseVideoViewCountUseCase {
    override suspend fun increaseViewCount(model: VideoIncreaseCountReqModel): Result<Unit> {
        // Nothing is checked or caught here, and the call suspends until the repository call
        // finishes.
        return increaseViewCountRepository.increaseViewCount(model)
    }
}
