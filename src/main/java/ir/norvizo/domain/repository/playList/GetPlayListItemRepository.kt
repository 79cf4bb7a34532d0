/*
 * Declares a suspending fetch of one UserFavoriteModel for a PlayListItemRequestModel, wrapped in
 * Result.
 */
package ir.norvizo.domain.repository.playList

import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UserFavoriteModel

interface GetPlayListItemRepository {
    suspend fun getPlayListItem(playListItem: PlayListItemRequestModel): Result<UserFavoriteModel>
}
