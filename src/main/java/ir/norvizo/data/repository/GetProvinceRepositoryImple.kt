/*
 * Repository that returns provinces, or cities when a query is given, both fetched from the web
 * API inside the inherited fetchData block.
 */
package ir.norvizo.data.repository

import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.networking.base.toResult
import ir.norvizo.data.repository.base.BaseRepository
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.Province
import ir.norvizo.domain.repository.GetProvincesRepository

class GetProvinceRepositoryImple( val api: WebApi) :
    BaseRepository<List<Province>>(), GetProvincesRepository {
    override suspend fun getProvinces(query: String): Result<List<Province>> {
        return fetchData {
            // Only an empty string selects provinces; any other query, even whitespace, goes to
            // getCities as is.
            if (query.isEmpty()) {
                api.getProvinces().toResult()
            } else {
                api.getCities(query).toResult()
            }
        }
    }
}
