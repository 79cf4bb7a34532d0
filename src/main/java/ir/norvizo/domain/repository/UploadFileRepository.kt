/*
 * Declares a suspending upload of one OkHttp multipart part, returning the raw ResponseBody.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface UploadFileRepository {
    suspend fun uploadFile(part: MultipartBody.Part): Result<ResponseBody>
}
