package ir.norvizo.app.ui.favorite.noteBook

/** Told the id of the notebook the user tapped, so the content is added to it. */
interface FavoriteButtonClickListener {
    fun addToFavorite(id: String)
}
