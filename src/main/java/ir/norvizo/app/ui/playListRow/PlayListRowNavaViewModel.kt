/*
 * Loads one play-list row of sounds and keeps its screen's state. Every load runs through the
 * companion loadSounds, which stores the query and sort on the model and then runs the row use
 * case. Results come back through the success and failure callbacks, which are given the model
 * itself. Loading state reaches the view through loadingLiveData and the observer registered in
 * init, and the row reaches it through soundsLiveData.
 */
package ir.norvizo.app.ui.playListRow

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import app.callbacks.playlistrow.PlayListRowNavaSuccessCallback
import app.callbacks.playlistrow.PlayListRowNavaViewModelCallback
import app.observers2.ViewStateObserver
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.domain.model.NavaItemRow
import ir.norvizo.domain.model.toSongList
import ir.norvizo.app.utils.Event
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import org.koin.core.component.inject

class PlayListRowNavaViewModel(application: Application) : BaseViewModel(application) {
    private val rowNavaUseCase: RowNavaUseCase by inject()
    var showProgress = true
    var hasItems = false
    /**
     * Starts true, as RowNavaViewModel.isFirstLoad does: every row result (the first page too) is
     * published to soundsLiveData; cleared, it lets the next result pass unpublished once.
     */
    var isFirstResultSkipped = true
    /**
     * This is a getter rather than an initialized property, so it reads soundsLiveData on each
     * access even though that field is declared further down.
     */
    val navaRow get() = soundsLiveData
    val messageLiveData = MutableLiveData<Any>()
    val moreClickEvent = MutableLiveData<Event<Boolean>>()
    var soundId: String = ""

    var searchQuery: String = ""
    var sortOrder: String = ""
    var canDownload = true

    var title = ""
    var savedInDb = false
    var hasPendingSave = false

    val loadingLiveData = MutableLiveData<Any>(Loading<Any>())
    val soundsLiveData = MutableLiveData<NavaItemRow?>()

    init {
        // observeForever is not tied to a lifecycle. Because loadingLiveData already holds a
        // Loading, the observer gets that value at once and then every later one.
        loadingLiveData.observeForever(ViewStateObserver(this, 21))

    }

    fun getRowFromDb(slug: String) {
        launchCoroutine {
            // savedInDb only turns true here, when a stored row exists for the slug; a missing row
            // leaves it as it was.
            val local = databaseDao.loadRowNava(slug)
            if (local != null) savedInDb = true
        }
    }

    /** The play button plays the row in order from its first item. */
    fun onPlayClick(view: View) {
        val songs = navaRow.value?.items?.toSongList(view.context) ?: return
        MusicPlayerRemote.openQueue(0, songs)
    }

    fun onDownloadClicked(itemView: View) {
        (itemView as Button).apply {
            text = app.getString(R.string.downloaded)
            isEnabled = false
            canDownload = false
        }
        val download = arrayListOf(soundId)

        launchCoroutine {
            saveSoundUseCase.saveDownload(SaveDownloadedNava(download, "row"))
        }
        // The row is reloaded as page 1 with up to 100 items; isFiltered true also turns off the
        // connection check in the companion loadSounds.
        loadSounds(model = this, slug = soundId, page = "1", isFiltered = true, maxPerPage = "100")
    }

    fun loadSounds(view: View?, slug: String, page: String?, isFiltered: Boolean, searchQuery: String?) =
        loadSounds(this, view, slug, page ?: "1", isFiltered, searchQuery ?: "")

    /**
     * Always page 1, unfiltered, 15 per page, with the empty default query, so model.searchQuery
     * is cleared on every sort change.
     */
    fun loadPlayListRow(view: View?, slug: String, sort: String) = loadSounds(this, view, slug, sortOrder = sort)

    companion object{
        @JvmStatic
        fun loadSounds(
            model: PlayListRowNavaViewModel,
            view: View? = null,
            slug: String,
            page: String = "1",
            isFiltered: Boolean = false,
            searchQuery: String = "",
            sortOrder: String = "",
            maxPerPage: String = "15"
        ) {
            // Query and sort are stored before the use case runs, so the callbacks can read them
            // from the model; the request itself carries no query.
            model.searchQuery = searchQuery
            model.sortOrder = sortOrder
            // onLoading copies the flag into showProgress and posts a fresh Loading on every
            // change. checkConnection is off for filtered loads. Failure and error go to the same
            // callback type, with 1 and 0 respectively.
            model.executeUseCaseWithDialog(
                fn = {
                    model.rowNavaUseCase.execute(
                        RowNavaModelRequest(slug, maxPerPage, page, isFiltered,
                            order = sortOrder)
                    )
                },
                onLoading = { isLoading ->
                    model.showProgress = isLoading
                    model.loadingLiveData.value = Loading<Any>()
                },
                onNoInternet = {
                    model.messageLiveData.value = "است" },
                onSuccess = PlayListRowNavaSuccessCallback(model, view != null, view),
                onFailure = PlayListRowNavaViewModelCallback(model, 1),
                onError = PlayListRowNavaViewModelCallback(model, 0),
                checkConnection = !isFiltered
            )
        }
    }

}
