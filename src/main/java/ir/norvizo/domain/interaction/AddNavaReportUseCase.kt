/*
 * Declares a suspend addReport that takes a NavaReportModel and returns a Result wrapping an
 * OkHttp ResponseBody.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaReportModel
import ir.norvizo.domain.repository.AddNavaReportRepository
import okhttp3.ResponseBody

interface AddNavaReportUseCase {
    val repository: AddNavaReportRepository
    suspend fun addReport(model: NavaReportModel): Result<ResponseBody>
}
