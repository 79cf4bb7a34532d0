/*
 * Contract for loading playlist items from a PlayListRequestModel, a data networking type,
 * returning a list wrapped in the domain Result.
 */
package ir.norvizo.domain.interaction

import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.domain.repository.PlayListItemsRepository

interface PlayListUseCase {
    val repository: PlayListItemsRepository
    suspend fun getPlayListItems(request: PlayListRequestModel): Result<List<PlayListModel>>
}
