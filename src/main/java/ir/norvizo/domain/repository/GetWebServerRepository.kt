/*
 * Declares a suspending fetch of a ServerResponse for the given key, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.responseModel.ServerResponse
import ir.norvizo.domain.base.Result

interface GetWebServerRepository {
    suspend fun getWebServers(key: String): Result<ServerResponse>
}
