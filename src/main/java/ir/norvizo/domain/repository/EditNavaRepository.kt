/*
 * Contract for an admin edit of a sound; its MessageResponse is the networking one, not
 * AddCommentRepository's domain type.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.responseModel.MessageResponse
import ir.norvizo.domain.base.Result

interface EditNavaRepository {
    suspend fun editNava(model: EditNavaAdminModel): Result<MessageResponse>
}
