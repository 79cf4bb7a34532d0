/*
 * Forwards the report model to the repository's addNavaReport and returns its Result of
 * ResponseBody unchanged, and the body is not read here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaReportModel
import ir.norvizo.domain.repository.AddNavaReportRepository
import okhttp3.ResponseBody

class AddNavaReportUseCaseImple(override val repository: AddNavaReportRepository) : AddNavaReportUseCase {
    override suspend fun addReport(model: NavaReportModel): Result<ResponseBody> = repository.addNavaReport(model)
}
