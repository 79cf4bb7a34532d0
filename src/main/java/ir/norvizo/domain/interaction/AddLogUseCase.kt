/*
 * Offers two suspend entry points for one log entity: invoke, which takes Params wrapping the
 * entity, and addLog.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.domain.base.Result

interface AddLogUseCase {
    class Params(val logEntity: LogEntity)

    suspend operator fun invoke(params: Params): Result<Unit>
    suspend fun addLog(entity: LogEntity): Result<Unit>
}
