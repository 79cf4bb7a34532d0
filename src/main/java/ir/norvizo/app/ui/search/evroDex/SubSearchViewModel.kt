/*
 * Backs the sub-search screen by loading saved search history from the local database, running
 * searches and playlist fetches through injected use cases, and handling clicks on history entries
 * and playlist items. Each request reports through a ViewState LiveData that starts as NoState and
 * is later set to Success or Error. Both state LiveData are observed forever from init by
 * ViewStateObserver instances created with the ids 0 and 1. History lives in searchHistory, and
 * removing an entry updates both that list and the database.
 */
package ir.norvizo.app.ui.search.evroDex

import android.app.Application
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.google.android.exoplayer2.extractor.mkv.a_2
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.PlayListUseCase
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.interaction.seachHistory.AddSearchHistoryUseCase
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.model.SliderModel
import org.koin.core.component.inject
import v1.ViewStateObserver

class SubSearchViewModel(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Koin injects these lazily, so each dependency is resolved on its first use, not when the
     * view model is built.
     */
    private val databaseDao: DatabaseDao by inject()
    val addSearchHistoryUseCase: AddSearchHistoryUseCase by inject()
    private val searchUseCase: SearchUseCase by inject()
    private val playListUseCase: PlayListUseCase by inject()

    var paginationSearchResult = MutableLiveData<PaginationSearchModel?>()

    var playListItems = MutableLiveData<List<PlayListModel>?>()
    val playListState: MutableLiveData<ViewState<List<PlayListModel>?>> =
        MutableLiveData(NoState())

    val searchState: MutableLiveData<ViewState<PaginationSearchModel?>> =
        MutableLiveData(NoState())

    var firstLoad: Boolean = true

    var searchHistory = MutableLiveData<List<SearchHistory>?>()

    var searchQuery = ObservableField<String?>()

    val searchItemClicked = object : OnSearchItemClicked {
        override fun onSearchSubmitted(textQuery: String) {
            searchQuery.set(textQuery)
        }

        // Only the first history entry with a matching id is removed, and the list is edited in
        // place. The same list is then reassigned so that observers are notified again. The
        // database row is deleted afterwards in a coroutine, so the displayed list changes before
        // the stored row does.
        override fun onItemRemoveClicked(id: Int) {
            val list = searchHistory.value as ArrayList<SearchHistory>
            list.removeAt(searchHistory.value!!.indexOfFirst { it.id == id })
            searchHistory.value = searchHistory.value
            launch { databaseDao.deleteSearchHistory(id) }
        }

    }
    val onPlayListItemClicked = object : OnPlayListItemClicked {
        override fun onEvroDexItemSelected(
            position: Int,
            view: View,
            model: SliderModel?,
            parentId: String
        ) {
            // A null model does nothing, and so does any type other than the four listed. A banner
            // reopens the sub-search screen keyed by parentId, while the other types pass the
            // model's link as the slug.
            model?.let {
                when (model.type) {
                    "banner" -> {
                        view.findNavController()
                            .navigate(R.id.subSearchFragment, bundleOf("slug" to parentId))
                    }
                    "row" ->
                        view.findNavController().navigate(
                            R.id.soundCatFragment,
                            bundleOf("slug" to model.link, "page" to "home", "canDownloadAll" to true)
                        )
                    "video" ->
                        view.findNavController()
                            .navigate(R.id.storyFragment, bundleOf("slug" to model.link))
                    "studio" ->
                        view.findNavController()
                            .navigate(R.id.studioItemsFragment, bundleOf("slug" to model.link))
                }
            }
        }

    }
    /**
     * This is declared above init because property initializers and init blocks run in source
     * order. If it were placed below, init would register the observer before it had been
     * assigned.
     */
    var playListStateObserver: Observer<ViewState<List<PlayListModel>?>> = ViewStateObserver(this, 1)

    init {
        val searchStateObserver = ViewStateObserver(this, 0)
        with(searchState) {
            observeForever(searchStateObserver)
        }

        with(playListState) {
            observeForever(playListStateObserver)
        }
        // History starts loading as soon as the view model is created.
        getSearchItem()
    }

    /**
     * Loading is posted inside requestBlock, just before the search call, so it is set each time
     * the request body runs. On success, the response's data is posted; on error, its message is
     * posted.
     */
    fun getFilterItem(request: SearchModelRequest) {
        launchRequest(
            requestBlock = {
                searchState.postValue(Loading())
                searchUseCase.search(request)
            },
            successHandler = {
                searchState.postValue(Success(it.data))
            },
            errorHandler = {
                searchState.postValue(Error(it.message))
            },
            loadingHandler = {
                a_2.w(null, 1, searchState)
            },
            exceptionHandler = {
                a_2.x(it, searchState)
            }
        )
    }

    /**
     * Unlike getFilterItem, this posts no Loading state itself. On success it posts the response's
     * data, and on error its message.
     */
    fun getPlayListItem(slug: String) {
        launchRequest(
            requestBlock = {
                playListUseCase.getPlayList(slug)
            },
            successHandler = {
                playListState.postValue(Success(it.data))
            },
            errorHandler = {
                playListState.postValue(Error(it.message))
            },
            loadingHandler = {
                a_2.w(null, 1, playListState)
            },
            exceptionHandler = {
                a_2.x(it, playListState)
            }
        )
    }

    fun getSearchItem() {
        launch {
            // postValue can publish from the coroutine's thread. A null result from the DAO is
            // posted as null, not as an empty list.
            searchHistory.postValue(databaseDao.getSearchHistory()?.map {
                SearchHistory(
                    id = it.id,
                    query = it.query,
                    slug = it.slug,
                    title = it.title,
                    image = it.image
                )
            })
        }
    }

    companion object
}
