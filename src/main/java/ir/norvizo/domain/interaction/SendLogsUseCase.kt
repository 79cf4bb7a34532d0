/*
 * Contract for sending logs; it takes no input and yields Result<Unit>.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.repository.SendLogsRepository

interface SendLogsUseCase {
    val repository: SendLogsRepository
    suspend fun sendLogs(): Result<Unit>
}
