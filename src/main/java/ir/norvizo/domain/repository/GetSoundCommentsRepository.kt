/*
 * Declares a suspending fetch of the CommentModel for one navaId.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.CommentModel

interface GetSoundCommentsRepository {
    suspend fun getComments(navaId: String): Result<CommentModel>
}
