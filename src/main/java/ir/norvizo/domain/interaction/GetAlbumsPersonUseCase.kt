/*
 * Declares a suspend getAlbums that takes a person id string and returns a Result of AlbumPerson.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AlbumPerson
import ir.norvizo.domain.repository.GetAlbumPersonRepository

interface GetAlbumsPersonUseCase {
    val repository: GetAlbumPersonRepository
    suspend fun getAlbums(personId:String): Result<AlbumPerson>
}
