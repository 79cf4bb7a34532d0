/*
 * Contract for loading one playlist's content from a request model, returned as a single
 * UserFavoriteModel wrapped in Result.
 */
package ir.norvizo.domain.interaction.playListItem

import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UserFavoriteModel
import ir.norvizo.domain.repository.playList.GetPlayListItemRepository

interface GetPlayListItemUseCase {
    val getPlayListItemRepository: GetPlayListItemRepository
    suspend fun getPlayListItem(request: PlayListItemRequestModel): Result<UserFavoriteModel>
}
