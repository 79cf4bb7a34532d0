package ir.norvizo.app.ui.publicPlayList

import ir.norvizo.domain.model.PLayListModel

/**
 * Taps on a play list card; PlayListItemAdapter calls it with the card's model and position.
 */
interface OnPlayListItemClicked {
    fun onItemClicked(model: PLayListModel)
    operator fun invoke(model: PLayListModel, position: Int) = onItemClicked(model)
}
