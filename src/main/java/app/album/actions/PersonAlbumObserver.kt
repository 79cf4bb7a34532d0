/*
 * Observes ViewState values and, by the type code fixed at construction, copies successful data
 * into one of the view model's LiveData fields: code 0 fills albumsLiveData, while any other code
 * fills filterLiveData and clears isLoading.
 */
package app.album.actions

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.eulogist.album.PersonAlbumViewModel
import java.util.Objects

class PersonAlbumObserver(
    private val viewModel: PersonAlbumViewModel,
    private val type: Int
) : Observer<ViewState<*>> {
    override fun onChanged(state: ViewState<*>) {
        val v = viewModel
        when (type) {
            0 -> {
                PersonAlbumViewModel.Companion.let {
                    when (state) {
                        is Success<*> -> {
                            // The !! throws NullPointerException if a Success arrives with null
                            // data, whereas the filter branch assigns the data as it comes, null
                            // or not.
                            v.albumsLiveData.value = state.data!!
                        }
                        is Error<*> -> {
                            Objects.toString(state.error)
                        }
                    }
                }
            }
            else -> {
                PersonAlbumViewModel.Companion.let {
                    // Only Success is matched here, so an Error or any other state leaves
                    // filterLiveData and isLoading unchanged.
                    when (state) {
                        is Success<*> -> {
                            v.filterLiveData.value = state.data
                            v.isLoading = false
                        }
                    }
                }
            }
        }
    }
}
