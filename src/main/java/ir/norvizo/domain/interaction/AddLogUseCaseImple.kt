/*
 * Both entry points end in the same repository.addLog call, and invoke only unwraps Params first,
 * so either one gives the same Result for the same entity.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.AddLogRepository

class AddLogUseCaseImple(val repository: AddLogRepository) : AddLogUseCase {
    override suspend fun invoke(params: AddLogUseCase.Params): Result<Unit> = repository.addLog(params.logEntity)
    override suspend fun addLog(entity: LogEntity): Result<Unit> = repository.addLog(entity)
}
