/*
 * Declares a suspending fetch of the VideoPerson for one person id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoPerson

interface GetVideoPersonRepository {
    suspend fun getVideos(personId: String): Result<VideoPerson>
}
