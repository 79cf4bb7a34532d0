/*
 * Declares a parameterless suspending log send; its Result carries no value.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result

interface SendLogsRepository {
    suspend fun sendLogs(): Result<Unit>
}
