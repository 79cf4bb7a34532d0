/*
 * Fetches the years for a search filter by sending the language stored in SharedPreferences and
 * request.filter to webApi.getYears, wrapped by toResult inside fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.YearModel
import ir.norvizo.domain.repository.category.YearItemRepository

class YearItemRepositoryImple(private val webApi: WebApi,
                                      private val sharedPreferences: SharedPreferences
):BaseRepository<List<YearModel>>(),
    YearItemRepository {

    override suspend fun getYears(request : SearchModelRequest): Result<List<YearModel>> {
        return fetchData {
            val x=sharedPreferences.getLanguage()

            // return@fetchData returns from the lambda only, handing the toResult value to
            // fetchData rather than leaving getYears early.
            return@fetchData toResult {
                webApi.getYears(
                    x,
                    request.filter
                )
            }
        }
    }
}
