/*
 * Uploads one multipart part through FileApi and returns the server's raw ResponseBody as a
 * Result, with the conversion done by toResult inside fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.FileApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.UploadFileRepository
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class UploadFileRepositoryImple(private val fileApi: FileApi) : BaseRepository<ResponseBody>(),UploadFileRepository {
    override suspend fun uploadFile(part: MultipartBody.Part): Result<ResponseBody> {
        return fetchData {
            // The caller must build the MultipartBody.Part, including its name and content, and
            // this method only forwards it.
            fileApi.uploadFile(part).toResult()
        }
    }
}
