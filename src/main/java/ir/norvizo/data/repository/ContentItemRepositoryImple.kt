/*
 * Fetches a list of content items from the server, using the language saved in SharedPreferences
 * and the filter from a search request.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ContentModel
import ir.norvizo.domain.repository.category.ContentItemRepository

class ContentItemRepositoryImple(
    private val webApi: WebApi,
    private val sharedPreferences: SharedPreferences
) : BaseRepository<List<ContentModel>>(), ContentItemRepository {
    /**
     * Only the request's filter is sent. The language is read from preferences on every call, so a
     * changed language takes effect on the next fetch.
     */
    override suspend fun getContent(
        request: SearchModelRequest
    ): Result<List<ContentModel>> {
        return fetchData {
            webApi.getContents(
                sharedPreferences.getLanguage(),
                request.filter
            ).toResult()
        }
    }
}
