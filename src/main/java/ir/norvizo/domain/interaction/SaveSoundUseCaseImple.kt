/*
 * Forwards the download record to the repository and returns its Result; the OkHttp ResponseBody
 * inside should be closed by whoever consumes it.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SaveSoundRepository
import okhttp3.ResponseBody

class SaveSoundUseCaseImple(override val repository: SaveSoundRepository) : SaveSoundUseCase {
    override suspend fun saveDownload(saveDownloadedNava: SaveDownloadedNava): Result<ResponseBody> = repository.saveDownload(saveDownloadedNava)
}
