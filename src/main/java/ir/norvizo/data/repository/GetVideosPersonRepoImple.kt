/*
 * Loads one person's videos by id from the web API, converting the reply with toResult inside the
 * base class's fetchData block.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.model.VideoPerson
import ir.norvizo.domain.repository.GetVideoPersonRepository

class GetVideosPersonRepoImple(val webApi: WebApi) : BaseRepository<VideoPerson>(),
    GetVideoPersonRepository {

    override suspend fun getVideos(personId: String) = fetchData {
        webApi.getPersonVideos(personId).toResult()
    }

}
