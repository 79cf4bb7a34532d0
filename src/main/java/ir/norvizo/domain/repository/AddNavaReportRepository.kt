/*
 * Contract for sending a sound report; the raw OkHttp response body is returned.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaReportModel
import okhttp3.ResponseBody

interface AddNavaReportRepository {
    suspend fun addNavaReport(model: NavaReportModel): Result<ResponseBody>
}
