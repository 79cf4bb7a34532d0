/*
 * Deletes a notebook or playlist by id on the server and, on success, removes the favorite record
 * with the same id from the local database.
 */
package ir.norvizo.data.repository.noteBook

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.repository.notebook.DeleteNoteBookOrPlayListRepository

class DeleteNoteBookOrPlayListRepositoryImple(
    private val api: WebApi,
    private val dao: DatabaseDao
) :
    BaseRepository<Unit>(), DeleteNoteBookOrPlayListRepository {
    override suspend fun deleteItem(id: String) = fetchData {
        val result = api.deleteNoteBook(id).toResult()
        if (result is Success) {
            dao.deleteUserFavoriteById(id)
        }
        // The server result is returned unchanged whether or not the local delete ran.
        result
    }

}
