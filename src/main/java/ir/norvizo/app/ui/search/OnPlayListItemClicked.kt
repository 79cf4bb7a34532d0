/*
 * Callback for a play list tile tap, carrying its position, view, model, type and data.
 */
package ir.norvizo.app.ui.search

import android.view.View
import ir.norvizo.domain.model.SliderModel

interface OnPlayListItemClicked {
    fun onPlayListItemSelected(itemPosition: Int, view: View, model: SliderModel, type: String, data: String)
}
