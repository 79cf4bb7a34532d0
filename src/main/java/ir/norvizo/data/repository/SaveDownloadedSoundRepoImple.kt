/*
 * Reports a downloaded sound to the server by posting the SaveDownloadedNava payload through the
 * web API, returning the raw ResponseBody wrapped in a domain Result by fetchData and toResult.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SaveSoundRepository
import okhttp3.ResponseBody

class SaveDownloadedSoundRepoImple(
    private val webApi: WebApi,
    databaseDao: DatabaseDao
) : BaseRepository<ResponseBody>(), SaveSoundRepository {
    /**
     * The payload is sent as is; no local record is written here.
     */
    override suspend fun saveDownload(saveDownloadedNava: SaveDownloadedNava): Result<ResponseBody> {
        return fetchData {
            toResult(webApi.saveDownloadedNava(saveDownloadedNava))
        }
    }
}
