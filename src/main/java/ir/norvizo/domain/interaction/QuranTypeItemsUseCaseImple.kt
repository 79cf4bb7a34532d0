/*
 * Forwards the search request to the repository's getQuranTypeItems and returns its Result
 * unchanged; this class reads no request fields and adds no error handling.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SurahItemModel
import ir.norvizo.domain.repository.QuranTypeItemsRepository

class QuranTypeItemsUseCaseImple(override val repository: QuranTypeItemsRepository) : QuranTypeItemsUseCase {
    override suspend fun getQuranTypeItems(request: SearchModelRequest): Result<List<SurahItemModel>> = repository.getQuranTypeItems(request)
}
