/*
 * Contract for fetching a list of SurahItemModel from a SearchModelRequest, exposing the
 * QuranTypeItemsRepository behind it.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SurahItemModel
import ir.norvizo.domain.repository.QuranTypeItemsRepository

interface QuranTypeItemsUseCase {
    val repository: QuranTypeItemsRepository
    suspend fun getQuranTypeItems(request: SearchModelRequest): Result<List<SurahItemModel>>
}
