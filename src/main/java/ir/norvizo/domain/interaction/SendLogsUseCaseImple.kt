/*
 * Calls the repository's sendLogs and returns its Result; this class chooses no logs itself.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SendLogsRepository

class SendLogsUseCaseImple(override val repository: SendLogsRepository) : SendLogsUseCase {
    override suspend fun sendLogs(): Result<Unit> = repository.sendLogs()
}
