/*
 * Declares a suspending fetch of PlayListModel items for a PlayListRequestModel, as a list in
 * Result.
 */
package ir.norvizo.domain.repository

import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.PlayListModel

interface PlayListItemsRepository {
    suspend fun getPlayListItems(request: PlayListRequestModel): Result<List<PlayListModel>>
}
