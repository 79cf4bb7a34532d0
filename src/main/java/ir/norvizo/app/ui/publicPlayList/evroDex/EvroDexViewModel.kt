/*
 * Holds the state for a playlist search screen. On creation it registers two observers and loads
 * saved search history into searchHistory. Clicking a playlist item requests that playlist's items
 * with currentQuery, and writes the outcome to playListState. PlayListStateObserver then copies
 * successful data into searchResult and reloads the history.
 */
package ir.norvizo.app.ui.publicPlayList.evroDex

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.publicPlayList.OnPlayListItemClicked
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.domain.interaction.PlayListUseCase
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.model.SearchHistory
import app.observers.StateObserver
import org.koin.core.component.inject

class EvroDexViewModel(application: Application) : BaseViewModel(application) {
    private val searchUseCase by inject<SearchUseCase>()
    private val playListUseCase by inject<PlayListUseCase>()

    val searchResult = MutableLiveData<Any>()
    val state5 = MutableLiveData<Any>()
    val viewState = MutableLiveData<ViewState<*>>(NoState<Any>())
    /**
     * Starts as NoState, so observers get a defined state before any playlist request.
     */
    val playListState = MutableLiveData<ViewState<*>>(NoState<Any>())
    val searchHistory = MutableLiveData<List<SearchHistory>>()
    val searchQuery = ObservableField<String>()
    /**
     * Sent with the playlist id in every item request.
     */
    var currentQuery: String = ""
    var currentPlayListId: String = ""
    private val playListStateObserve = PlayListStateObserver(this)
    val searchItemClicked = object : AdapterItemClicked<SearchHistory> {}
    private val stateObserver = StateObserver(this, 9)
    val onPlayListItemClicked = object : OnPlayListItemClicked {
        override fun onItemClicked(model: PlayListModel) {
                getPlayListItem(model.id)
        }
    }

    init {
        // observeForever has no lifecycle owner, so these observers get every change whether or
        // not a screen is active.
        playListState.observeForever(playListStateObserve)
        viewState.observeForever(stateObserver)
        getSearchItem()
    }

    fun getSearchItem() {
        launchCoroutine {
            // If getAll() returns null, the safe call posts null rather than an empty list.
            searchHistory.postValue(databaseDao.getAll()?.map {
                SearchHistory(
                    it.id,
                    it.name,
                    it.createTime,
                    it.lastEditTime,
                    it.countUsage
                )
            }
            )
        }
    }

    private fun getPlayListItem(id: String) {
        // Results are assigned through value rather than posted, so these callbacks must run on
        // the main thread. Assigning a Success runs PlayListStateObserver at once.
        executeUseCase(
            fn = { playListUseCase.getPlayListItems(PlayListRequestModel(id, currentQuery)) },
            onSuccess = { playListState.value = Success<Any>(it.value) },
            onFailure = { playListState.value = Error<Any>(it.throwable, it.statusCode) })
    }

    companion object
}
