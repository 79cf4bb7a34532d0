/*
 * Loads poetry formats from the web API for a filter, in the language kept in shared preferences.
 * The response is converted to a result with toResult inside fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.model.PoetryFormatModel
import ir.norvizo.domain.repository.category.PoetryFormatItemRepository

class PoetryFormatRepositoryImple constructor(private val webApi: WebApi,
    val sharedPreferences: SharedPreferences
):
    BaseRepository<List<PoetryFormatModel>>(), PoetryFormatItemRepository {

    /**
     * getLanguage()!! throws a NullPointerException when no language is stored, before any request
     * is sent.
     */
    override suspend fun getPoetryFormat(request: SearchModelRequest) = fetchData {
        webApi.getPoetryFormats(sharedPreferences.getLanguage()!!,request.filter).toResult()
    }
}
