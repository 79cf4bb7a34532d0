/*
 * Exposes the latest update information as a domain Result by calling WebApi.getLatestUpdateInfo
 * and converting its response with toResult inside fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UpdateApplicationInfo
import ir.norvizo.domain.repository.UpdateApplicationInfoRepo

class UpdateApplicationInfoRepositoryImple(private val webApi: WebApi) : BaseRepository<UpdateApplicationInfo>(), UpdateApplicationInfoRepo{
    override suspend fun getUpdateInfo(): Result<UpdateApplicationInfo> {
        return fetchData {
            // The repository holds no state of its own, so each call goes straight to WebApi.
            webApi.getLatestUpdateInfo().toResult()
        }
    }
}
