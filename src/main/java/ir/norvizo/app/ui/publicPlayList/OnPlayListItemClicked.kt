package ir.norvizo.app.ui.publicPlayList

import ir.norvizo.domain.model.PlayListModel

/**
 * Taps on a play list card; PlayListItemAdapter calls it with the card's model and position.
 */
interface OnPlayListItemClicked {
    fun onItemClicked(model: PlayListModel)
    operator fun invoke(model: PlayListModel, position: Int) = onItemClicked(model)
}
