/*
 * Picks a data source for repositories by checking network access once per call. When online, the
 * remote provider's Result is returned as is. When offline, the local provider's entity is
 * converted with mapToDomain and wrapped in Success, or a Failure is built if nothing is stored.
 * All work runs on the injected io context, except one local call in fetchDataWithCache.
 */
package ir.norvizo.data.repository.base

import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import ir.norvizo.data.common.utils.Connectivity
import ir.norvizo.data.networking.base.DomainMapper
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * T is the domain type; R is a stored entity that converts itself to T. Connectivity and the
 * coroutine context provider come from Koin, so a Koin container must be running before any fetch.
 */
abstract class BaseRepositoryWithCache<T, R : DomainMapper<T>> : KoinComponent {

    private val connectivity: Connectivity by inject()
    private val coroutineContextProvider: CoroutineContextProvider by inject()

    suspend fun fetchData(
        fetchRemote: suspend () -> Result<T>,
        fetchLocal: suspend () -> R?,
    ): Result<T> {
        // Connectivity is checked only here, so a connection lost mid-fetch is reported by
        // fetchRemote, not by the local fallback.
        return if (connectivity.hasNetworkAccess()) {
            withContext(coroutineContextProvider.io) {
                val result = fetchRemote()
                // The local provider is also run after a successful remote fetch
                if (result is Success) {
                    fetchLocal()
                }
                result
            }
        } else {
            withContext(coroutineContextProvider.io) {
                val entry = fetchLocal()
                // Offline, a null from fetchLocal becomes a Failure wrapping an HttpError instead
                // of an exception.
                if (entry != null) {
                    Success(entry.mapToDomain(), 0)
                } else {
                    Failure(HttpError(0, Throwable("No entry found in database")))
                }
            }
        }
    }

    suspend fun fetchDataList(
        fetchRemote: suspend () -> Result<List<T>>,
        fetchLocal: suspend () -> List<R>?,
    ): Result<List<T>> {
        // Online, the list variant never calls fetchLocal.
        return if (connectivity.hasNetworkAccess()) {
            withContext(coroutineContextProvider.io) {
                fetchRemote()
            }
        } else {
            withContext(coroutineContextProvider.io) {
                val entries = fetchLocal()
                if (entries != null) {
                    // An empty stored list is not null, so it yields Success with an empty list
                    // rather than Failure.
                    Success(entries.map { it.mapToDomain() }, 0)
                } else {
                    Failure(HttpError(0, Throwable("No entry found in database")))
                }
            }
        }
    }

    suspend fun fetchDataWithCache(
        fetchRemote: suspend () -> Result<T>,
        fetchLocal: suspend () -> R?,
    ): Result<T> {
        return if (connectivity.hasNetworkAccess()) {
            // The local provider runs on the caller's context before the remote fetch
            fetchLocal()
            withContext(coroutineContextProvider.io) {
                fetchRemote()
            }
        } else {
            withContext(coroutineContextProvider.io) {
                val entry = fetchLocal()
                if (entry != null) {
                    Success(entry.mapToDomain(), 0)
                } else {
                    Failure(HttpError(0, Throwable("No entry found in database")))
                }
            }
        }
    }
}
