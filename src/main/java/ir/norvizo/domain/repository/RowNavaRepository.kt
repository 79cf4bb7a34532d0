/*
 * Declares a suspending fetch of one NavaItemRow described by a RowNavaModelRequest, wrapped in
 * Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.NavaItemRow

interface RowNavaRepository {
    suspend fun getRow(rowNavaModelRequest: RowNavaModelRequest): Result<NavaItemRow>
}
