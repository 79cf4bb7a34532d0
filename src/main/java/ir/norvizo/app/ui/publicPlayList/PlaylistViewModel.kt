package ir.norvizo.app.ui.publicPlayList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Empty
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.requestModel.PlayListRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.PlayListUseCase
import ir.norvizo.domain.model.PLayListModel
import ir.norvizo.domain.model.SearchHistory
import org.koin.core.component.inject

class PlaylistViewModel(application: Application) : BaseViewModel(application) {

    private val playListUseCase: PlayListUseCase by inject()

    val playListItems = MutableLiveData<List<PLayListModel>>()

    private val databaseDao by inject<DatabaseDao>()

    var searchQuery = ""


    val loadingState = MutableLiveData<Any>(Loading())

    init {
        val noState = MutableLiveData<Any>(NoState())
    }

    val searchHistory = MutableLiveData<List<SearchHistory>>()

    init {
        loadingState.observeForever { }
        getSearchItem()
    }

    val onPlayListItemClicked = object : OnPlayListItemClicked {
        override fun onItemClicked(model: PLayListModel) {
        }
    }

    /**
     * Callbacks run as pre-execute, empty, success, error; the error details are dropped and only
     * the retry state is posted.
     */
    fun getPlayListItem() {
        executeUseCase(
            { startPlayListUsCase() },
            { onPreExecuteResult() },
            { onEmptyResult() },
            { onSuccessResult(it) },
            { _, _, _ -> onErrorResult() }
        )
    }

    private suspend fun startPlayListUsCase(): Result<List<PLayListModel>> {
        return playListUseCase.getPlayListItems(requestModel)
    }

    /**
     * Getter, so each fetch builds a fresh request from the current searchQuery; e.g. searchQuery
     * "abc" gives name "" and nameSearch "abc".
     */
    private val requestModel
        get() = PlayListRequestModel(name = "", nameSearch = searchQuery)

    private fun onSuccessResult(result: List<PLayListModel>) = see {

        // toList gives a new list, so later changes to the use case's list do not reach observers.
        playListItems.value = result.toList()
        loadingState.postValue(NoState())


    }

    /**
     * Ascending sort puts the oldest edit first; if getAll returns null, searchHistory is set to
     * null instead of an empty list.
     */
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

    private fun onPreExecuteResult() = see { loadingState.postValue(Loading()) }

    private fun onEmptyResult() = see {
        loadingState.postValue(
            Empty(title = "", message = "")
        )
    }

    /**
     * Retry calls getPlayListItem again, so it uses whatever searchQuery holds at that moment.
     */
    private fun onErrorResult() = see { loadingState.postValue(Error(retry = { getPlayListItem() })) }


    companion object
}
