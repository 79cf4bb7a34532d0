/*
 * Contract for deleting downloaded sounds named by a string list.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import okhttp3.ResponseBody

interface DeleteDownloadedSoundRepository {
    suspend fun deleteDownload(list: ArrayList<String>): Result<ResponseBody>
}
