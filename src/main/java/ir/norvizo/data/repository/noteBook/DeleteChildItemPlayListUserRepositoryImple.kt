/*
 * Deletes one child item from a user playlist on the server. Only when that call succeeds does it
 * mirror the removal in the locally stored favorite record, and it returns the server result
 * either way.
 */
package ir.norvizo.data.repository.noteBook

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.repository.DeleteChildItemPlayListUserRepository

class DeleteChildItemPlayListUserRepositoryImple(
    private val api: WebApi,
    private val dao: DatabaseDao
) :
    BaseRepository<Unit>(), DeleteChildItemPlayListUserRepository {
    override suspend fun deleteItem(req: DeleteChildItemPlayListUserReq) = fetchData {
        val result = api.deleteSoundFromList(req.parentId, req.childId).toResult()
        if (result is Success) {
            // Remove the item from the locally stored list as well
            val item = dao.userFavoriteById(req.parentId)
            // With no local record for the parent, only the server deletion takes effect.
            if (item != null) {
                (item.contents as ArrayList<NavaItem>).remove(item.contents.find { it.id == req.childId })
                // Writes the changed record back so the local list matches the server.
                dao.updateUserFavorite(item)
            }
        }
        result
    }

}
