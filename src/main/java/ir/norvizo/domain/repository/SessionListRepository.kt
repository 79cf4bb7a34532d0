/*
 * Declares a suspending fetch of a SessionRowModel described by a RowNavaModelRequest, wrapped in
 * Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SessionRowModel

interface SessionListRepository {
    suspend fun getSessionList(request: RowNavaModelRequest): Result<SessionRowModel>
}
