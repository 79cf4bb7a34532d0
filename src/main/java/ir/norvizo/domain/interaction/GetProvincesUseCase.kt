/*
 * Contract for a suspend province lookup by query string, with its repository exposed as a
 * property.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Province
import ir.norvizo.domain.repository.GetProvincesRepository

interface GetProvincesUseCase {
    val repository: GetProvincesRepository
    suspend fun getProvinces(query: String): Result<List<Province>>
}
