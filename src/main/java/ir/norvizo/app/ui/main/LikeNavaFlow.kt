/*
 * Toggles a nava's like. If a GarteRen is stored locally it is used; otherwise it is fetched
 * through the use case. Either way, the inverted liked flag is reported before viewModel.like is
 * called. A failed fetch does nothing.
 */
package ir.norvizo.app.ui.main

import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.base.Success

suspend fun likeNavaFlow(activity: MainActivity, uniqueId: String) {
    val garteRen = activity.databaseDaoLazy.value.loadGarteRen(uniqueId)
    garteRen?.let {
        activity.onFavoriteChanged(uniqueId, !it.liked)
        activity.viewModel.like(uniqueId)
    } ?: run {
        val nduc = activity.viewModel.garteRenUseCase
        val result = nduc.getGarteRen(GarteRenRequestModel(id = uniqueId))
        if (result is Success) {
            activity.onFavoriteChanged(uniqueId, !result.data!!.liked)
            activity.viewModel.like(uniqueId)
        }
    }
}
