/*
 * Feeds the results of PersonalPlayListViewModel requests into its LiveData: ids 0 and 1 report on
 * deleteResultLiveData, and all other ids on playListLiveData. Success values become Success, HTTP
 * errors become Error carrying the throwable and status code, and plain exceptions go to
 * setNoInternet.
 */
package app.playlists.ui

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import app.errors.setNoInternet

// Result callbacks of PersonalPlayListViewModel; [id] selects which one runs.
class PlayListErrorCallback(val viewModel: PersonalPlayListViewModel, val id: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                val error = obj as Exception
                setNoInternet<Any>(error, viewModel.deleteResultLiveData)
            }
            1 -> {
                val error = obj as HttpError
                // Assigning value directly must happen on the main thread.
                viewModel.deleteResultLiveData.value = Error<Any>(error.throwable, error.statusCode)
            }
            2 -> {
                val model = obj as SuccessModel<*>
                viewModel.playListLiveData.value = Success<Any>(model.value)
            }
            3 -> {
                val error = obj as HttpError
                viewModel.playListLiveData.value = Error<Any>(error.throwable, error.statusCode)
            }
            else -> {
                val error = obj as Exception
                setNoInternet<Any>(error, viewModel.playListLiveData)
            }
        }
    }
}
