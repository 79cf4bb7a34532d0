/*
 * Forwards the person id to the repository's getVideos and returns its Result unchanged, adding no
 * checks of its own.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.VideoPerson
import ir.norvizo.domain.repository.GetVideoPersonRepository

class GetVideosPersonUseCaseImple(override val repository: GetVideoPersonRepository) : GetVideosPersonUseCase {
    override suspend fun getVideos(personId: String): Result<VideoPerson> = repository.getVideos(personId)
}
