/*
 * Fetches NavaStudio rows from the web API for a query string and turns the response into a result
 * with toResult, inside the base class's fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.model.NavaStudioModel
import ir.norvizo.domain.repository.StudioSoundRepository

 class NavaStudioRepositoryImple constructor(private val webApi: WebApi):
    BaseRepository<NavaStudioModel>(), StudioSoundRepository {
    override suspend fun getDraveNoItems(query:String) = fetchData {
        webApi.getNavaStudioRow(query).toResult()
    }
}
