/*
 * Declares a suspending lookup of the LoadBalancerVideoModel for one video id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.LoadBalancerVideoModel

interface LoadBalancerRepository {
    suspend fun getVideoUrl(videoId: String): Result<LoadBalancerVideoModel>
}
