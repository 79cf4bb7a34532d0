/*
 * Saves a log entity locally and, once enough logs have built up, uploads them in one batch. Each
 * entity gets a device meta before saving. A pause-time record first updates any earlier
 * pause-time rows for the same entity. The stored logs are read before the new entity is saved, so
 * the upload batch holds only earlier entries. After a successful upload the logs are deleted and
 * the new entity is written back.
 */
package ir.norvizo.data.repository

import com.google.gson.Gson

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.LogApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.networking.requestModel.LogRequestModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.UserModel
import ir.norvizo.domain.repository.AddLogRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddLogRepositoryImple(
    val logApi: LogApi,
    val databaseDao: DatabaseDao,
    val sharedPreferences: SharedPreferences

) : BaseRepository<Unit>(), AddLogRepository {
    override suspend fun addLog(entity: LogEntity): Result<Unit> {
        // This snapshot is taken before the new entity is saved, so it never includes that entity.
        val log = databaseDao.getAllLogs()
        var saved = false

        withContext(Dispatchers.IO) {
            val newMetaData = arrayListOf<LogChildModel>().apply {
                addAll(entity.metas)
                add(LogChildModel(k = "device", v = "android"))
            }
            // The caller's entity object is changed in place, so it keeps the added device meta
            // after this call returns.
            entity.metas = newMetaData
            if (entity.recordType == "pause-time") {
                //id of the entity this pause belongs to
                val entityMetaId = entity.metas.find { meta -> meta.k == "entity_id" }?.v
                //all stored pause-time logs
                val pauseExam = log.filter {
                    it.recordType == "pause-time"
                }
                //stored pause-time logs that refer to the same entity
                val findThisExam = pauseExam.filter { filter ->
                    val a = filter.metas.find {
                        // A stored pause matches when any of its meta values, under any key,
                        // equals this entity_id value.
                        it.v == entityMetaId
                    }
                    a != null
                }

                //no earlier pause for this entity
                if (findThisExam.isEmpty()) {
                    databaseDao.saveLog(entity)
                    saved = true
                } else {
                    //replace the earlier pause only if it could be updated
                    val i = databaseDao.updateLog(findThisExam)
                    // If no row is updated, the new pause is not saved and saved stays false, so
                    // it is also not written back after an upload.
                    if (i > 0) {
                        databaseDao.saveLog(entity)
                        saved = true
                    }
                }
            } else {
                //other record types are saved directly
                databaseDao.saveLog(entity)
                saved = true
            }
        }
        // Uploading starts only when the earlier snapshot holds more than 15 entries; for example,
        // 16 stored logs trigger it and 15 do not.
        if (log.isNotEmpty() && log.size > 15) {

            // This empty multipart body is used only as the fallback for userId below.
            val file = "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val deviceId = sharedPreferences.getDeviceId().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            //falls back to an empty body when no user is stored
            val userId = UserModel().userFromJson(sharedPreferences.getUser())?.id?.toRequestBody("multipart/form-data".toMediaTypeOrNull()) ?: file

            val bodyList = log.map {
                LogRequestModel(it.recordType, it.metas)
            }
            // The snapshot is sent as one JSON array of recordType and metas pairs in a single
            // multipart part.
            val body = Gson().toJson(bodyList).toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            //the upload result is not passed on to the caller
            fetchData {
                val uploadRecords = toResult(logApi.uploadRecords(body, userId, deviceId))
                if(uploadRecords is Success){
                    // Deleting the logs also removes the entity saved above, because it was stored
                    // after the snapshot was read, so it is saved again only if it was saved
                    // earlier in this call.
                    databaseDao.deleteLogs()
                    if (saved) databaseDao.saveLog(entity)
                }
                uploadRecords

            }
        }
        // Success is returned whether or not the entity was saved and whether or not an upload
        // ran.
        return Success(Unit)
    }
}
