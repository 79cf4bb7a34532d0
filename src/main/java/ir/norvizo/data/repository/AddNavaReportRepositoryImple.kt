/*
 * Posts a NavaReportModel to the web API's calbeRia call and converts the reply with toResult. The
 * raw ResponseBody is returned as a Result built by the base repository's fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaReportModel
import ir.norvizo.domain.repository.AddNavaReportRepository

import okhttp3.ResponseBody

class AddNavaReportRepositoryImple(val webApi: WebApi) : BaseRepository<ResponseBody>() ,AddNavaReportRepository{
    override suspend fun addNavaReport(model: NavaReportModel): Result<ResponseBody> =
        fetchData {
            toResult(webApi.calbeRia(model))
        }

}
