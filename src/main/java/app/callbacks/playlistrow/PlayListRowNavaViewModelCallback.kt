/*
 * Reports playlist row load failures to the loading LiveData. Mode 0 expects an Exception and
 * passes it to setNoInternet, and any other mode expects an HttpError and wraps its throwable in
 * an Error with no data.
 */
package app.callbacks.playlistrow

import ir.norvizo.app.base.Error
import ir.norvizo.app.ui.playListRow.PlayListRowNavaViewModel
import ir.norvizo.domain.base.HttpError

import app.errors.setNoInternet

class PlayListRowNavaViewModelCallback(
    private val model: PlayListRowNavaViewModel,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                setNoInternet<Any>(value as Exception, model.loadingLiveData)
            }
            else -> {
                value as HttpError
                model.loadingLiveData.value =
                    Error<Any>(value.throwable, null)
            }
        }
    }
}
