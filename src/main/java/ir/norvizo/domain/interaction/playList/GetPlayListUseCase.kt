/*
 * Contract for loading a list of playlists; the isFetch flag passes unchanged to the repository,
 * which decides its meaning.
 */
package ir.norvizo.domain.interaction.playList

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UserFavoriteModel
import ir.norvizo.domain.repository.playList.GetPlayListRepository

interface GetPlayListUseCase {
    val getPlayListRepository: GetPlayListRepository
    suspend fun getPlayList(isFetch: Boolean): Result<List<UserFavoriteModel>>
}
