/*
 * Resolves a video address for a video id by asking the load balancer at the URL that serverUrl
 * builds from the id, returning the converted reply through fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.LoadBalancerWebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.utils.serverUrl
import ir.norvizo.domain.model.LoadBalancerVideoModel
import ir.norvizo.domain.repository.LoadBalancerRepository

class LoadBalancerRepositoryImple(val loadBalancerWebApi: LoadBalancerWebApi) :
    BaseRepository<LoadBalancerVideoModel>(),
    LoadBalancerRepository {

    override suspend fun getVideoUrl(videoId: String) = fetchData {
        loadBalancerWebApi.fetchVideo(serverUrl(videoId)).toResult()
    }

}
