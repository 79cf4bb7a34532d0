/*
 * Declares a suspending save of a SaveDownloadedNava record that returns the raw OkHttp
 * ResponseBody.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.domain.base.Result
import okhttp3.ResponseBody

interface SaveSoundRepository {
    suspend fun saveDownload(saveDownloadedNava: SaveDownloadedNava): Result<ResponseBody>
}
