/*
 * Hands the same ArrayList to the repository's deleteDownload and returns its Result, and an empty
 * list passes through here without any check.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.DeleteDownloadedSoundRepository
import okhttp3.ResponseBody

class DeleteDownloadedSoundUseCaseImple(override val repository: DeleteDownloadedSoundRepository) : DeleteDownloadedSoundUseCase {
    override suspend fun deleteDownload(list: ArrayList<String>): Result<ResponseBody> = repository.deleteDownload(list)
}
