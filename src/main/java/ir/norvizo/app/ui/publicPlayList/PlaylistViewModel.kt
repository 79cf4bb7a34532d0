/*
 * Loads a play list's items through PlayListUseCase and the saved search history from databaseDao,
 * exposing both as LiveData alongside a loadingState that moves from Loading to NoState or Error.
 * fetchPlayList stores the id in searchQuery, and the request model is rebuilt from it each time
 * the use case runs, so the id must be set before getPlayListItem. executeUseCase routes each
 * outcome to the private on…Result handlers.
 */
package ir.norvizo.app.ui.publicPlayList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.koin.setup.PlaylistItemClickListener
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.PlayListUseCase
import ir.norvizo.domain.model.PlayListModel
import ir.norvizo.domain.model.SearchHistory
import org.koin.core.component.inject

class PlaylistViewModel(application: Application) : BaseViewModel(application) {

    private val playListUseCase: PlayListUseCase by inject()

    val playListItems = MutableLiveData<List<PlayListModel>>()

    var searchQuery = ""


    val loadingState = MutableLiveData<Any>(Loading<Any>())

    init {
        val noState = MutableLiveData<Any>(NoState<Any>())
    }

    val searchHistory = MutableLiveData<List<SearchHistory>>()

    init {
        loadingState.observeForever { }
        // This init follows searchHistory's declaration because initializers and init blocks run
        // in textual order, and getSearchItem writes to that property.
        getSearchItem()
    }

    val onPlayListItemClicked = object : PlaylistItemClickListener(this) {
        override fun onItemClicked(model: PlayListModel) {
        }
    }

    /**
     * Loading, then an empty or filled list, or the failure as an Error state.
     */
    fun getPlayListItem() {
        executeUseCase(
            fn = { startPlayListUsCase() },
            onLoading = { onPreExecuteResult() },
            onSuccess = { if (it.value.isNullOrEmpty()) onEmptyResult() else onSuccessResult(it.value!!) },
            onFailure = { onErrorResult(it.throwable) },
            onError = { onErrorResult(it) }
        )
    }

    /** Loads the items of the play list with this id. */
    fun fetchPlayList(id: String) {
        // Must come first: requestModel reads searchQuery at the moment the use case runs.
        searchQuery = id
        getPlayListItem()
    }

    private suspend fun startPlayListUsCase(): Result<List<PlayListModel>> {
        return playListUseCase.getPlayListItems(requestModel)
    }

    /**
     * A getter, so every request carries the current searchQuery rather than the value at
     * construction.
     */
    private val requestModel
        get() = PlayListRequestModel(parentId = searchQuery, type = "")

    private fun onSuccessResult(result: List<PlayListModel>) = run {

        // value is set at once while the state is posted later, so list observers see the items
        // before NoState arrives.
        playListItems.value = result.toList()
        loadingState.postValue(NoState<Any>())


    }

    fun getSearchItem() {
        launchCoroutine {

            // Search history ordered by last edit time
            searchHistory.value = databaseDao.getAll()?.sortedBy { it.lastEditTime }?.map {
                SearchHistory(
                    id = it.id,
                    name = it.name,
                    createTime = it.createTime,
                    lastEditTime = it.lastEditTime,
                    countUsage = it.countUsage
                )
            }
        }
    }

    private fun onPreExecuteResult() = run { loadingState.postValue(Loading<Any>()) }

    private fun onEmptyResult() = run {
        playListItems.value = listOf()
        loadingState.postValue(NoState<Any>())
    }

    /**
     * Posts the failure as an Error state.
     */
    private fun onErrorResult(error: Throwable) = run { loadingState.postValue(Error<Any>(error, null)) }


    companion object
}
