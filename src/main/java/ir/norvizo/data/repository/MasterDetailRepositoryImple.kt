/*
 * Loads one MasterDetail by its detail id from the web API, converting the reply with toResult
 * inside the base repository's fetchData wrapper.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.MasterDetail
import ir.norvizo.domain.repository.MasterDetailRepository

class MasterDetailRepositoryImple(
    val api: WebApi
) : BaseRepository<MasterDetail>(), MasterDetailRepository {

    override suspend fun getMasterDetail(detailId: String): Result<MasterDetail> {
        return fetchData {
            api.getMasterDetail(detailId).toResult()
        }
    }

}
