/*
 * Contract for resolving a video id to a LoadBalancerVideoModel, exposing the repository that does
 * it.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.LoadBalancerVideoModel
import ir.norvizo.domain.repository.LoadBalancerRepository

interface LoadBalancerUseCase {
    val repository: LoadBalancerRepository
    suspend fun getVideoUrl(videoId: String): Result<LoadBalancerVideoModel>
}
