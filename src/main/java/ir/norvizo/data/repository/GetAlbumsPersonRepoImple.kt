/*
 * Fetches one person's albums by id from the web API and hands the response, converted by
 * toResult, to the inherited fetchData, whose Result is returned unchanged.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AlbumPerson
import ir.norvizo.domain.repository.GetAlbumPersonRepository

class GetAlbumsPersonRepoImple(private val webApi: WebApi):BaseRepository<AlbumPerson>(),GetAlbumPersonRepository {
    override suspend fun getAlbums(personId:String):Result<AlbumPerson>{
        // The personId string goes to the API without any check here.
        return fetchData {
            webApi.getPersonAlbums(personId).toResult()
        }
    }
}
