/*
 * Declares a suspending fetch of the QuameTecStoryModel for one row id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.QuameTecStoryModel

interface VideoStoryRowChildesRepository {
    suspend fun getChildVideoStory(rowId: String): Result<QuameTecStoryModel>
}
