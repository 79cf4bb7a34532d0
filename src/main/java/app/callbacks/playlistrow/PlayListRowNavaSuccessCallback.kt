/*
 * Finishes a playlist row load by publishing the success payload to the loading LiveData. When
 * addItems is set, it also starts a manual download for each item already held in soundsLiveData.
 */
package app.callbacks.playlistrow

import android.view.View
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.playListRow.PlayListRowNavaViewModel
import ir.norvizo.domain.base.SuccessModel

class PlayListRowNavaSuccessCallback(private val model: PlayListRowNavaViewModel, private val addItems: Boolean,
                                     private val view: View?) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as SuccessModel<*>
        model.loadingLiveData.value =
            Success<Any>(value.value)
        if (addItems) {
            model.soundsLiveData.value?.items?.forEach {
                // A null person name appears in the download title as the word null.
                model.downloadNavaManually(it.id, it.soundId, "${it.person?.name} - ${it.name}")
            }
        }
    }
}
