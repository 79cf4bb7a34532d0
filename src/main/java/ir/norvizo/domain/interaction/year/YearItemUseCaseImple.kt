/*
 * getYears forwards the request to the repository's getYears; unlike its sibling implementations
 * it states the Result<List<YearModel>> return type explicitly.
 */
package ir.norvizo.domain.interaction.year

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.YearModel
import ir.norvizo.domain.repository.category.YearItemRepository

class YearItemUseCaseImple(override val yearItemRepository: YearItemRepository) : YearItemUseCase {
    override suspend fun getYears(request : SearchModelRequest): Result<List<YearModel>> = yearItemRepository.getYears(request)
}
