/*
 * Base contract for paged meeting series lookups; MeetingSeriesListUseCase extends it, and the
 * implementation is declared against that subtype.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MeetingSeriesPagination
import ir.norvizo.domain.repository.category.MeetingSeriesListRepository

interface MeetingSeriesUseCase {
    val repository: MeetingSeriesListRepository
    suspend fun getMeetingSeries(request: SearchModelRequest): Result<MeetingSeriesPagination>
}
