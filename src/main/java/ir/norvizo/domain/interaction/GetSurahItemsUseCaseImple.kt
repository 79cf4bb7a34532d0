/*
 * Hands the search request to the repository untouched and returns its Result; this class reads
 * none of the request's fields and adds no error handling.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SurahModel
import ir.norvizo.domain.repository.SurahItemsRepository

class GetSurahItemsUseCaseImple(override val repository: SurahItemsRepository) : GetSurahItemsUseCase {
    override suspend fun getSurahItems(request: SearchModelRequest): Result<SurahModel> = repository.getSurahItems(request)
}
