/*
 * Declares a suspending fetch of the AlbumPerson for one person id.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.AlbumPerson

interface GetAlbumPersonRepository {
    suspend fun getAlbums(personId:String): Result<AlbumPerson>
}
