/*
 * Loads the user's play lists through injected use cases and exposes the results as LiveData for
 * the personal play-list screen. Loading starts at construction. Success, failure and error each
 * go to a PlayListErrorCallback with its own code. The delete action and the row listeners call
 * back into this class through itemAction and its public use cases.
 */
package ir.norvizo.app.ui.playLists

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers2.ViewStateObserver
import app.playlists.ui.PlayListErrorCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.model.UserFavoriteModel
import org.koin.core.component.inject

class PersonalPlayListViewModel(application: Application) : BaseViewModel(application){
    /**
     * Set by the fragment in onAttach and null before that; while it is null, the item-list click
     * in the adapter does nothing.
     */
    var itemAction : PlayListItemAction? = null

    val getPlayListUseCase : GetPlayListUseCase by inject()
    val getPlayListItemUseCase : GetPlayListItemUseCase by inject()
    val deleteUseCase : DeleteNoteBookOrPlayListUseCase by inject()

    val playListLiveData = MutableLiveData<Any?>()
    val saveResultLiveData = MutableLiveData<List<UserFavoriteModel>?>()
    /**
     * Holds the id of the last deleted entry, which DeleteItemConfirmAction sets on its success
     * path.
     */
    val deleteResultLiveData = MutableLiveData<Any?>()

    /**
     * The initial load runs at construction. Each result state set on playListLiveData is passed
     * on to saveResultLiveData by the observer.
     */
    init {
        getPlayListItem(false)
        playListLiveData.observeForever(ViewStateObserver(this, 25))
    }

    /** isRefresh is passed straight to the repository. */
    fun getPlayListItem(isRefresh: Boolean){
        executeUseCase(
            fn = {getPlayListUseCase.getPlayListRepository.getPlayList(isRefresh)},
            onSuccess = PlayListErrorCallback(this, 2),
            onFailure = PlayListErrorCallback(this, 3),
            onError = PlayListErrorCallback(this, 4)
        )
    }
}
