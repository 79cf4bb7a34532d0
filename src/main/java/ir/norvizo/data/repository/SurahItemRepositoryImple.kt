/*
 * Loads Quran surah items from the web API for a request filter, using the language from shared
 * preferences. No local storage is involved, and the call is wrapped by the fetchData and toResult
 * helpers.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.SurahModel
import ir.norvizo.domain.repository.SurahItemsRepository

class SurahItemRepositoryImple(
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences
) : BaseRepository<SurahModel>(), SurahItemsRepository {
    /**
     * Only request.filter is sent to the API; other request fields, such as canUseFromCache, are
     * ignored here.
     */
    override suspend fun getSurahItems(request: SearchModelRequest) = fetchData {
        return@fetchData toResult {
            webApi.getQuran(sharedPreferences.getLanguage(), request.filter)
        }
    }
}
