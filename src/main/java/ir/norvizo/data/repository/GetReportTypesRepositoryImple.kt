/*
 * Repository that fetches the list of report types from the web API with no arguments, converting
 * the response with toResult inside the inherited fetchData block.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ReportType
import ir.norvizo.domain.repository.GetReportTypesRepository

class GetReportTypesRepositoryImple(private val api: WebApi):GetReportTypesRepository,BaseRepository<List<ReportType>>() {
    override suspend fun getReportTypes(): Result<List<ReportType>> {
        return fetchData { api.getReportTypes().toResult() }
    }
}
