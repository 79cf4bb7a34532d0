/*
 * Contract for fetching a person's videos by person id, exposing the backing repository.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoPerson
import ir.norvizo.domain.repository.GetVideoPersonRepository

interface GetVideosPersonUseCase {
    val repository: GetVideoPersonRepository
    suspend fun getVideos(personId: String): Result<VideoPerson>
}
