/*
 * Gets the latest setting version as a Result<Int> by calling webApi.getAppVersion, passing the
 * call through toResult inside BaseRepository's fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SettingVersionRepository

class VersionSettingRepositoryImple(private val webApi: WebApi) : BaseRepository<Int>(),
    SettingVersionRepository {

    override suspend fun getLastSettingVersion(): Result<Int> {
        return fetchData { toResult { webApi.getAppVersion() } }
    }
}
