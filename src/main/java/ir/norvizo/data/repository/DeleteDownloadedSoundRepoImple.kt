/*
 * Deletes downloaded sounds on the server and then locally: the id list becomes indexed form
 * fields, runs inside the base repository's fetchData, and the database is touched only after the
 * server call succeeds.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.repository.DeleteDownloadedSoundRepository
import okhttp3.ResponseBody

class DeleteDownloadedSoundRepoImple(
    private val webApi: WebApi,
    private val databaseDao: DatabaseDao
) : BaseRepository<ResponseBody>(), DeleteDownloadedSoundRepository {

    override suspend fun deleteDownload(list: ArrayList<String>): Result<ResponseBody> {
        val map = linkedMapOf<String,String>()
        // Each id gets its own indexed key, so ["a","b"] becomes model_ids[0]=a and
        // model_ids[1]=b; the linked map keeps that order.
        list.forEachIndexed { index, s ->
            map.put("model_ids[$index]",s)
        }
        return fetchData {
            val result=webApi.deleteDownloads(map).toResult()
            // A failed request leaves the local rows untouched.
            if (result is Success){
                databaseDao.deleteDownloadedSounds(list)
            }
            result
        }
    }

}
