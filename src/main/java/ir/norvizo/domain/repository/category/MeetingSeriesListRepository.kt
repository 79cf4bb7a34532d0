/*
 * Declares a suspending fetch of one MeetingSeriesPagination page for a SearchModelRequest,
 * wrapped in Result.
 */
package ir.norvizo.domain.repository.category

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MeetingSeriesPagination

interface MeetingSeriesListRepository {
    suspend fun getMeetingSeries(request: SearchModelRequest): Result<MeetingSeriesPagination>
}
