/*
 * Runs a repository fetch block on an injected coroutine context, but only when the injected
 * connectivity check reports a connection; otherwise it returns a Failure wrapping an HttpError
 * with code 0.
 */
package ir.norvizo.data.repository.base

import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseRepository<T> : KoinComponent {

    /**
     * Koin resolves both dependencies lazily, on first use inside fetchData rather than at
     * construction.
     */
    private val connectivity: Lazy<Connectivity> = inject()
    private val contextProvider: Lazy<CoroutineContextProvider> = inject()

    suspend fun fetchData(
        block: suspend () -> Result<T>
    ): Result<T> {
        return if (connectivity.value.isConnected()) {
            withContext(contextProvider.value.context) {
                block()
            }
        } else {
            // Without a connection the block is not run and a failure is returned instead
            withContext(contextProvider.value.context) {
                // Code 0 is not a server status; this error is built locally with the
                // NO_ENTRY_FOUND message.
                Failure(HttpError(0, Throwable(NO_ENTRY_FOUND)))
            }
        }
    }

    companion object {
        private const val NO_ENTRY_FOUND = "No entry found in database"
    }
}
