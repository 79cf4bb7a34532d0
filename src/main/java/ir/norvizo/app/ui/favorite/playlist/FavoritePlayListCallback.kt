package ir.norvizo.app.ui.favorite.playlist

import ir.norvizo.domain.model.UserFavoriteModel

/** Told which of the user's playlists was tapped in the add-to-favorite sheet. */
interface FavoritePlayListCallback {
    fun onItemClick(item: UserFavoriteModel)
}
