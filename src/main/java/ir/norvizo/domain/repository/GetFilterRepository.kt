/*
 * Declares a parameterless suspending fetch of Filters, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Filters

interface GetFilterRepository {
    suspend fun getFilters(): Result<Filters>
}
