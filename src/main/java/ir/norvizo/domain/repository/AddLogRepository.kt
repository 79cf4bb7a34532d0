/*
 * Contract for storing one log entity, answering with Result<Unit>.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.domain.base.Result

interface AddLogRepository {
    suspend fun addLog(entity: LogEntity): Result<Unit>
}
