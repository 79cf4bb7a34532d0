/*
 * Declares a suspending fetch of one SurahModel for a SearchModelRequest, wrapped in Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.SurahModel

interface SurahItemsRepository {
    suspend fun getSurahItems(request: SearchModelRequest): Result<SurahModel>
}
