/*
 * Sends an admin edit of one content item to the server and, on success, updates that item's
 * status in the local database, all inside the base repository's fetchData.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.AdminWebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.repository.EditNavaRepository

class EditNavaRepositoryImple(
    private val adminWebApi: AdminWebApi,
    private val databaseDao: DatabaseDao
) : BaseRepository<MessageResponse>(), EditNavaRepository {
    override suspend fun editNava(model: EditNavaAdminModel): Result<MessageResponse> {
        return fetchData {
            // The id and contentType are passed separately as well as inside the full model body.
            val result = adminWebApi.editContent(
                model.id,
                model.contentType,
                model
            ).toResult()
            // The local status changes only after the server reports success, so a failed edit
            // leaves the database as it was.
            if (result is Success)
                databaseDao.changeGarteRenStatus(model.id)
            result
        }
    }
}
