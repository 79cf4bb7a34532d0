/*
 * Contract for loading report types with no arguments, exposing the repository that supplies them.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ReportType
import ir.norvizo.domain.repository.GetReportTypesRepository

interface GetReportTypesUseCase {
    val repository: GetReportTypesRepository
    suspend fun getReportTypes(): Result<List<ReportType>>
}
