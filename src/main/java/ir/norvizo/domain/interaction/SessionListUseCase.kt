/*
 * Contract for loading a session list from a RowNavaModelRequest, a data networking type,
 * returning a SessionRowModel in Result.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SessionRowModel
import ir.norvizo.domain.repository.SessionListRepository

interface SessionListUseCase {
    val repository: SessionListRepository
    suspend fun getSessionList(request: RowNavaModelRequest): Result<SessionRowModel>
}
