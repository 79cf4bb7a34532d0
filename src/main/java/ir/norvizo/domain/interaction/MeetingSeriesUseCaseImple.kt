/*
 * Implements MeetingSeriesListUseCase, so through inheritance it can also be used wherever
 * MeetingSeriesUseCase is expected; getMeetingSeries forwards the request and returns the
 * repository's Result unchanged.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MeetingSeriesPagination
import ir.norvizo.domain.repository.category.MeetingSeriesListRepository

class MeetingSeriesUseCaseImple(override val repository: MeetingSeriesListRepository) : MeetingSeriesListUseCase {
    override suspend fun getMeetingSeries(request: SearchModelRequest): Result<MeetingSeriesPagination> = repository.getMeetingSeries(request)
}
