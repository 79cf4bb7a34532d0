/*
 * Routes one request outcome into filterState or albumsState: codes 0 to 2 target filters and 3
 * onward target albums, each as success, HTTP error, then failure. A success stores the
 * SuccessModel value in Success, an HttpError becomes Error with its throwable and null, and an
 * Exception goes to setNoInternet with the target state.
 */
package app.album.actions

import app.errors.setNoInternet
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.eulogist.album.PersonAlbumViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

class PersonAlbumResultHandler(
    private val viewModel: PersonAlbumViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        val v = viewModel
        when (type) {
            0 -> {
                val value = (obj as SuccessModel<*>).value
                PersonAlbumViewModel.Companion.let {
                    v.filterState.value = Success<Any?>(value)
                }
            }
            1 -> {
                PersonAlbumViewModel.Companion.let { it ->
                    v.filterState.value = Error<Any?>((obj as HttpError).throwable, null)
                }
            }
            2 -> {
                PersonAlbumViewModel.Companion.let {
                    (obj as Exception).setNoInternet<Any?>(v.filterState)
                }
            }
            3 -> {
                val value = (obj as SuccessModel<*>).value
                PersonAlbumViewModel.Companion.let {
                    v.albumsState.value = Success<Any?>(value)
                }
            }
            4 -> {
                PersonAlbumViewModel.Companion.let { it ->
                    v.albumsState.value = Error<Any?>((obj as HttpError).throwable, null)
                }
            }
            else -> {
                PersonAlbumViewModel.Companion.let {
                    (obj as Exception).setNoInternet<Any?>(v.albumsState)
                }
            }
        }
    }
}
