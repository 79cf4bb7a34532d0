/*
 * Declares a suspending lookup of Province entries matching a query string.
 */
package ir.norvizo.domain.repository

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Province

interface GetProvincesRepository {
    suspend fun getProvinces(query: String): Result<List<Province>>
}
