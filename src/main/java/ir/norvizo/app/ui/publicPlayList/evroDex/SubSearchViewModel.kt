/*
 * Backs a playlist search screen with LiveData and a data-bound text field. getPlayListItem runs
 * the playlist use case and writes each outcome into playListState. An observer in init then
 * copies the list from a Success into playListLiveData. A Success in searchState clears the search
 * field. Search history is read from the database once, at construction, and a history click only
 * copies its text into the field.
 */
package ir.norvizo.app.ui.publicPlayList.evroDex

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.koin.setup.EvroDexItemClickListener
import androidx.recyclerview.widget.RecyclerView
import app.errors.setNoInternet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.Success
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.database.model.SearchHistoryEntity
import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.domain.interaction.PlayListUseCase
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.app.ui.search.evroDex.OnSearchItemClicked
import ir.norvizo.app.ui.search.evroDex.SearchHistoryAdapter
import org.koin.core.component.inject

class SubSearchViewModel(application: Application) : BaseViewModel(application) {

    val searchUseCase: SearchUseCase by inject()

    val playListUseCase: PlayListUseCase by inject()


    val searchQueryLiveData = MutableLiveData<String>()
    val playListLiveData = MutableLiveData<List<PlayListModel>>()

    /**
     * Both states start as NoState and are replaced by Success or Error wrappers; the init
     * observers act only on Success.
     */
    val playListState: MutableLiveData<Any?> = MutableLiveData(NoState<Any>())
    val searchState: MutableLiveData<Any?> = MutableLiveData(NoState<Any>())

    val searchHistory = MutableLiveData<List<SearchHistory>>()


    val searchTextField = ObservableField<String>()

    var searchQuery = ""

    var lastQuery = ""

    val searchItemClicked = object : OnSearchItemClicked {
        override fun onSearchSubmitted(search: String) {
            searchTextField.set(search)
        }

        // The row is deleted in a coroutine, but searchHistory is not reloaded here; it is only
        // filled in init.
        override fun onHistoryItemRemoved(id: Int) {
            launchCoroutine {
                databaseDao.deleteSearchHistory(id)
            }
        }
    }

    init {

        searchState.observeForever { state ->
            if (state is Success<*>) {
                searchTextField.set("")
                // ObservableField.set notifies only when the value changes, so notifyChange forces
                // a rebind even if the field already held "".
                searchTextField.notifyChange()
            }
        }

        playListState.observeForever { state ->
            if (state is Success<*>) {
                @Suppress("UNCHECKED_CAST")
                playListLiveData.value = state.data as List<PlayListModel>
            }
        }


        launchCoroutine {
            searchHistory.value = databaseDao.getSearchHistory().map { SearchHistory(it.id, it.name, it.createTime, it.lastEditTime, it.countUsage) }
        }
    }


    val onPlayListItemClicked = object : EvroDexItemClickListener(this) {
        override fun onItemClicked(model: PlayListModel) {}
    }

    /**
     * Both query and searchQuery go into the request; for example, "rock" with the default
     * searchQuery sends PlayListRequestModel("rock", "").
     */
    fun getPlayListItem(query: String) {
        executeUseCase(
            { playListUseCase.getPlayListItems(PlayListRequestModel(query, searchQuery)) },
            { playListState.value = Success<Any>(it.value) },
            { playListState.value = Error<Any?>(it.throwable, it.statusCode) },
            { setNoInternet<Any>(null, playListState) },
            { e -> setNoInternet<Any>(e, playListState) }
        )
    }

    companion object {
        /** Binds sub_search's history list: a new adapter per list; a null list keeps the old one. */
        @JvmStatic
        fun setHistoryList(recyclerView: RecyclerView, clickListener: OnSearchItemClicked, histories: List<SearchHistory>?) {
            histories ?: return
            recyclerView.adapter = SearchHistoryAdapter(histories, histories, clickListener)
        }
    }

}
