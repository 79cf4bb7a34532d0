/*
 * Declares a parameterless suspending fetch of the list of ReportType values.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.ReportType

interface GetReportTypesRepository {
    suspend fun getReportTypes(): Result<List<ReportType>>
}
