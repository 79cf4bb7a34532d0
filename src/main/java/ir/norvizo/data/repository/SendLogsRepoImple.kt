/*
 * Uploads the locally stored log entries in one batch once enough have built up, then empties the
 * log table. The device id, the user id and the JSON of all logs are sent as multipart form-data
 * parts. The user id stays empty when no stored user can be read. Logs whose upload fails stay in
 * the database for the next call.
 */
package ir.norvizo.data.repository

import com.google.gson.Gson
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.LogApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.UserModel
import ir.norvizo.domain.repository.SendLogsRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendLogsRepoImple(
    private val logApi: LogApi,
    private val databaseDao: DatabaseDao,
    private val sharedPreferences: SharedPreferences,
) : BaseRepository<Unit>(), SendLogsRepository {


    override suspend fun sendLogs(): Result<Unit> {

        // An empty user id is the default, kept when preferences hold no user that parses.
        var userId: RequestBody = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val deviceId = sharedPreferences.getDeviceId().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val user = UserModel().userFromJson(sharedPreferences.getUser())
        if (user!=null)
            userId = user.id.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // With 15 stored logs nothing is sent; with 16 the size check passes and all 16 go up in a
        // single request.
        val getAllLog = databaseDao.getAllLog()

        // Upload only once more than 15 logs have accumulated; clear them after a successful upload
        if (!getAllLog.isNullOrEmpty() &&  getAllLog.size > 15 ) {

            val jsonLogs = Gson().toJson(getAllLog).toString()
            val requestLogBody = jsonLogs.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // The Result from fetchData is not used: the method returns Success(Unit) whether the
            // count was below the threshold or the upload failed.
            fetchData {
                val res = logApi.uploadRecords(requestLogBody,userId,deviceId).toResult()
                if (res is Success) {
                    // Deletion waits for a successful upload, so a failed request leaves every log
                    // in place.
                    databaseDao.deleteAllLog()
                }
                res
            }

        }
        return Success(Unit)
    }



}
