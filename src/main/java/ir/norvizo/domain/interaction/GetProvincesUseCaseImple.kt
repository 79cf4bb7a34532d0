/*
 * Passes the query straight to the repository and returns its Result as is; empty or blank queries
 * are not checked here.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Province
import ir.norvizo.domain.repository.GetProvincesRepository

class GetProvincesUseCaseImple(override val repository: GetProvincesRepository) : GetProvincesUseCase {
    override suspend fun getProvinces(query: String): Result<List<Province>> = repository.getProvinces(query)
}
