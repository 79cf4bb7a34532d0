/*
 * Declares a suspending fetch of a UserFavoriteModel list, taking an isFetch flag that
 * implementers interpret.
 */
package ir.norvizo.domain.repository.playList

import ir.norvizo.domain.base.Result
import ir.norvizo.domain.model.UserFavoriteModel

interface GetPlayListRepository {
    suspend fun getPlayList(isFetch: Boolean): Result<List<UserFavoriteModel>>
}
