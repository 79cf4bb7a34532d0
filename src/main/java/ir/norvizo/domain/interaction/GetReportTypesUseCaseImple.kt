/*
 * Returns the repository's report-type Result unchanged; this class adds no filtering, caching or
 * error handling.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ReportType
import ir.norvizo.domain.repository.GetReportTypesRepository

class GetReportTypesUseCaseImple(override val repository: GetReportTypesRepository) : GetReportTypesUseCase {
    override suspend fun getReportTypes(): Result<List<ReportType>> = repository.getReportTypes()
}
