/*
 * Implements getAlbums by passing the person id to the repository's getAlbums and returning its
 * Result unchanged, with no validation here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AlbumPerson
import ir.norvizo.domain.repository.GetAlbumPersonRepository

class GetAlbumsPersonUseCaseImple(override val repository: GetAlbumPersonRepository) : GetAlbumsPersonUseCase {
    override suspend fun getAlbums(personId:String): Result<AlbumPerson> = repository.getAlbums(personId)
}
