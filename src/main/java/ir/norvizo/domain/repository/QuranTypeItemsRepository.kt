/*
 * Declares a suspending fetch of SurahItemModel entries for a SearchModelRequest, as a list in
 * Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SurahItemModel

interface QuranTypeItemsRepository {
    suspend fun getQuranTypeItems(request: SearchModelRequest): Result<List<SurahItemModel>>
}
