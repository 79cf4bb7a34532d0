/*
 * Retrieves the comments on one sound, identified by navaId, from the web API and returns the
 * toResult-converted response through the inherited fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CommentModel
import ir.norvizo.domain.repository.GetSoundCommentsRepository

class GetNavaCommentsRepoImple(private val webApi: WebApi) : GetSoundCommentsRepository, BaseRepository<CommentModel>(){
    override suspend fun getComments(navaId: String): Result<CommentModel> {
        // Each call goes to the network; nothing is cached here.
        return fetchData {
            webApi.getComments(navaId).toResult()
        }
    }
}
