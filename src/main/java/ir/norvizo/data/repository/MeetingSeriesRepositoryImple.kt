/*
 * Fetches a page of meeting series from the web API for the language stored in preferences,
 * wrapping the converted reply in fetchData to return a Result of MeetingSeriesPagination.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MeetingSeriesPagination
import ir.norvizo.domain.repository.category.MeetingSeriesListRepository

class MeetingSeriesRepositoryImple(
    val api: WebApi,
    val preferences: SharedPreferences
) : BaseRepository<MeetingSeriesPagination>(), MeetingSeriesListRepository {
    override suspend fun getMeetingSeries(request: SearchModelRequest): Result<MeetingSeriesPagination> {
        return fetchData {
            // Only the request's filter is sent, and the language is read again from preferences
            // on each call.
            api.getSessionSeries(
                preferences.getLanguage(), request.filter
            ).toResult()
        }
    }
}
