/*
 * Runs two loads, the person's albums and a lecturer's meeting series, and gives each its own
 * state and live data. Each request goes through executeUseCase. It first marks its state as
 * loading, then passes the outcome to a PersonAlbumResultHandler chosen by an integer code, or to
 * AlbumCallback when there is no internet. The observers registered in init forward state changes
 * to the matching live data. The query fields are shared with GetPersonAlbumLoader, which reads
 * personId from here when it runs.
 */
package ir.norvizo.app.ui.eulogist.album

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.errors.setLoading
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.UiState
import app.album.actions.AlbumCallback
import app.album.actions.PersonAlbumObserver
import app.album.actions.PersonAlbumResultHandler
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.GetAlbumsPersonUseCase
import ir.norvizo.domain.interaction.MeetingSeriesUseCase
import org.koin.core.component.inject

class PersonAlbumViewModel(application: Application): BaseViewModel(application) {


    /**
     * Left public because GetPersonAlbumLoader reads it and casts it to reach the repository.
     */
    val albumsPersonUseCase: GetAlbumsPersonUseCase by inject()
    private val meetingSeriesUseCase: MeetingSeriesUseCase by inject()


    val albumsLiveData = MutableLiveData<Any>()
    val albumsState: MutableLiveData<UiState> = MutableLiveData<UiState>(NoState<Any?>())

    val filterLiveData = MutableLiveData<Any>()
    val filterState: MutableLiveData<UiState> = MutableLiveData<UiState>(NoState<Any?>())

    /**
     * Stays empty until getPersonAlbum stores a value, and the loader sends whatever is here.
     */
    var personId = ""
    var searchQuery = ""
    var filterQuery = ""

    var page = 1
    var isLoading = false

    var layoutManager: WrapContentLinearLayoutManager? = null

    init {
        // Successful album states reach albumsLiveData, filter states filterLiveData.
        albumsState.observeForever(PersonAlbumObserver(this, 0))
        filterState.observeForever(PersonAlbumObserver(this, 1))
    }

    /** One page of a lecturer's meeting series; results go to filterState. */
    fun getFilterItem(data: SearchModelRequest) {
        // Codes 0–2 route this request's results. The album request below uses codes 3–5, so the
        // two never share a handler.
        executeUseCase(
            fn = {
                setLoading<Any?>(filterState)
                meetingSeriesUseCase.getMeetingSeries(data)
            },
            onSuccess = PersonAlbumResultHandler(this, 0),
            onFailure = PersonAlbumResultHandler(this, 1),
            onNoInternet = { AlbumCallback(this, 0).invoke() },
            onError = PersonAlbumResultHandler(this, 2)
        )
    }

    /** The person's albums; results go to albumsState. */
    fun getPersonAlbum(personId: String, searchQuery: String, filterQuery: String) {
        // These fields must be set before executeUseCase, because the loader takes personId from
        // this object, not from the argument. searchQuery and filterQuery are only stored; the
        // loader does not send them.
        this.personId = personId
        this.searchQuery = searchQuery
        this.filterQuery = filterQuery
        executeUseCase(
            fn = {
                setLoading<Any?>(albumsState)
                GetPersonAlbumLoader(this)()
            },
            onSuccess = PersonAlbumResultHandler(this, 3),
            onFailure = PersonAlbumResultHandler(this, 4),
            onNoInternet = { AlbumCallback(this, 1).invoke() },
            onError = PersonAlbumResultHandler(this, 5)
        )
    }

    /** What the album adapter holds to report clicks. */
    interface OnPersonRowItemClickListener

    /**
     * Built with this view model so clicks can reach its state.
     */
    val onPersonRowItemClickListener = PersonAlbumItemClickListener(this)

    companion object{

    }

}
