/*
 * Fetches a row of sounds through RowNavaUseCase and routes the outcome into the LiveData fields
 * this view model exposes. The observer attached in init has no lifecycle owner, so it receives
 * every change to loadingState whether or not a screen is observing. Each fetchSounds call records
 * its sort arguments in sortOrder and filterType, then hands the request to executeUseCase with
 * separate handlers for success, failure, no connection and error.
 */
package ir.norvizo.app.ui.rows

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import app.observers.ViewModelActions
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.model.NavaItemRow
import org.koin.core.component.inject
import torralio.RowNavaDownloadHandler
import torralio.RowNavaErrorHandler

/**
 * One row's sounds, page by page. Every result goes through loadingState; StateObserver kind 17
 * publishes it to soundsResult.
 */
class RowNavaViewModel(application: Application) : BaseViewModel(application) {
    private val rowNavaUseCase: RowNavaUseCase by inject()
    val loadingState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Event<Boolean>>()
    val shareEvent = MutableLiveData<Event<Boolean>>()
    val soundsResult = MutableLiveData<NavaItemRow?>()
    var canLoadMore = false
    var isFirstLoad = true
    var isRefreshing = false
    var isSavedInDb = false
    var searchQuery = ""
    var sortOrder = ""
    var filterType = ""

    init {
        loadingState.observeForever(StateObserver(this, 17))
    }

    fun getRowFromDb(slug: String) {
        // This only ever sets the flag to true, so a row missing from the database leaves an
        // earlier true in place.
        launchCoroutine { if (databaseDao.loadRowNava(slug) != null) isSavedInDb = true }
    }

    /**
     * saveToDb asks the server side to keep the row. With a view, every item of the result is
     * downloaded as well.
     */
    fun fetchSounds(
        view: View? = null, slug: String, pageNumber: String = "1", hasRefreshed: Boolean = false,
        order: String? = "", orderDir: String? = ""
    ) {
        // A null order or direction is replaced both here and in the request below, so neither the
        // stored fields nor the request carry null.
        sortOrder = order ?: ""
        filterType = orderDir ?: ""
        executeUseCase(
            fn = {
                rowNavaUseCase.execute(
                    RowNavaModelRequest(slug, page = pageNumber, saveToDb = hasRefreshed, order = order ?: "", sort = orderDir ?: "")
                )
            },
            onSuccess = RowNavaDownloadHandler(this, view != null, view != null, view),
            onFailure = RowNavaErrorHandler(this, 1),
            onNoInternet = { ViewModelActions(this, 19).invoke() },
            onError = RowNavaErrorHandler(this, 0)
        )
    }
}
