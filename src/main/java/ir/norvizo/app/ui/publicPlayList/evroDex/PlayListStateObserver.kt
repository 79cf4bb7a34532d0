/*
 * Reacts to playlist results. On Success it republishes the data to searchResult and reloads
 * search history. Other states are ignored.
 */
package ir.norvizo.app.ui.publicPlayList.evroDex

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState

class PlayListStateObserver(private val viewModel: EvroDexViewModel) :

    Observer<ViewState<*>> {
    override fun onChanged(it: ViewState<*>) {
        when (it) {
            is Success<*> -> {
                with(viewModel) {

                    with(it) {
                        // The !! throws if a Success carries null data.
                        searchResult.postValue(data!!)
                    }
                    getSearchItem()
                }
            }
            else -> {
            }
        }
    }
}
