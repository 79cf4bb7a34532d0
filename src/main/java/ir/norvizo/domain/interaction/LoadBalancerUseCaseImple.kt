/*
 * Forwards the video id to the repository's getVideoUrl and returns its Result unchanged; this
 * class picks no server itself.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.LoadBalancerVideoModel
import ir.norvizo.domain.repository.LoadBalancerRepository

class LoadBalancerUseCaseImple(override val repository: LoadBalancerRepository) : LoadBalancerUseCase {
    override suspend fun getVideoUrl(videoId: String): Result<LoadBalancerVideoModel> = repository.getVideoUrl(videoId)
}
