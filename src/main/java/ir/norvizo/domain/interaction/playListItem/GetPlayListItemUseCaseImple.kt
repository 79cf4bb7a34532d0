/*
 * Passes the request model to the repository's getPlayListItem unchanged; no checking or mapping
 * happens here, so errors arrive in the repository's Result.
 */
package ir.norvizo.domain.interaction.playListItem

import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.repository.playList.GetPlayListItemRepository

class GetPlayListItemUseCaseImple(override val getPlayListItemRepository: GetPlayListItemRepository) : GetPlayListItemUseCase {
    override suspend fun getPlayListItem(request: PlayListItemRequestModel) = getPlayListItemRepository.getPlayListItem(request)
}
