/*
 * Contract for fetching surah items with a SearchModelRequest, a type taken from the data
 * networking package, through the exposed repository.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SurahModel
import ir.norvizo.domain.repository.SurahItemsRepository

interface GetSurahItemsUseCase {
    val repository: SurahItemsRepository
    suspend fun getSurahItems(request: SearchModelRequest): Result<SurahModel>
}
