/*
 * Requests server information for a key: serverUrl turns the key into the address given to
 * WebServerApi, and the converted reply is returned through fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebServerApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.responseModel.ServerResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.utils.serverUrl
import ir.norvizo.domain.repository.GetWebServerRepository

class GetWebServerRepoImple(val webApi: WebServerApi) : BaseRepository<ServerResponse>(),
    GetWebServerRepository {

    override suspend fun getWebServers(key: String) = fetchData {
        webApi.fetchServerInfo(serverUrl(key)).toResult()
    }

}
