/*
 * Loads the list of styles from the web API for a search request and returns the response as a
 * Result, with the call made inside the base repository's fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Style
import ir.norvizo.domain.repository.category.StyleItemRepository

class StyleItemRepositoryImple(
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences,
) :
    BaseRepository<List<Style>>(), StyleItemRepository {

    override suspend fun getStyles(request: SearchModelRequest): Result<List<Style>> {
        // Only request.filter is passed along, together with the language read from preferences on
        // each call; the rest of the search request is not sent.
        return fetchData {
            webApi
                .getStyles(sharedPreferences.getLanguage(), request.filter)
                .toResult()
        }
    }


}
