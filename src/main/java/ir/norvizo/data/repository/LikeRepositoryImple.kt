/*
 * Sends a like for a nava with the stored device id. On Success it copies the server's like state
 * into the local database and logs a "liked" entry only for a like; the response is returned
 * either way.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.LogChildModel
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.data.sharedPreferences.SharedPreferences
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.LikeModel
import ir.norvizo.domain.model.LikeResponse
import ir.norvizo.domain.repository.LikeRepository

class LikeRepositoryImple(
    val databaseDao: DatabaseDao,
    val webApi: WebApi,
    val sharedPreferences: SharedPreferences
) : BaseRepository<LikeModel>(), LikeRepository {

    override suspend fun like(navaId: String) = fetchData {
        val model = LikeResponse(sharedPreferences.getDeviceId())
        val response = webApi.likeNava(navaId, model).toResult()
        if (response is Success) {
            // update database
            val data = response.data!!
            // for update database
            val isLike = data.like
            // The server's flag is written as given, so an unlike also updates the stored row.
            databaseDao.updateLike(isLike, navaId)

            // for save in log
            val nava = databaseDao.getNavaById(navaId)

            if (data.like) {
                // if user like then save in log
                val navaIdChild = LogChildModel("nava_id", navaId)
                // If no local nava matches, the log still records the entity type as "unknown".
                val entityTypeChild = LogChildModel("entity_type", nava?.type ?: "unknown")
                val t = listOf(navaIdChild, entityTypeChild)
                val log = LogEntity("liked", 0, t)
                databaseDao.saveLog(log)
            }
        }
        response
    }
}
