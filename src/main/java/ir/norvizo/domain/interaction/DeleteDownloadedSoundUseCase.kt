/*
 * Declares a suspend deleteDownload that takes an ArrayList of strings and returns a Result of
 * ResponseBody.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.DeleteDownloadedSoundRepository
import okhttp3.ResponseBody

interface DeleteDownloadedSoundUseCase {
    val repository: DeleteDownloadedSoundRepository
    suspend fun deleteDownload(list: ArrayList<String>): Result<ResponseBody>
}
