/*
 * Receives a tile tap with its position, view, model and name, but no type.
 */
package ir.norvizo.app.ui.search.evroDex

import android.view.View
import ir.norvizo.domain.model.SliderModel

interface OnPlayListItemClicked {
    fun onEvroDexItemSelected(itemPosition: Int, view: View, model: SliderModel, name:String)
}
