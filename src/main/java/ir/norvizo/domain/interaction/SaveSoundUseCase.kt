/*
 * Contract for recording a downloaded nava, returning a raw OkHttp ResponseBody in Result instead
 * of a parsed domain model.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SaveSoundRepository
import okhttp3.ResponseBody

interface SaveSoundUseCase {
    val repository: SaveSoundRepository
    suspend fun saveDownload(saveDownloadedNava: SaveDownloadedNava): Result<ResponseBody>
}
