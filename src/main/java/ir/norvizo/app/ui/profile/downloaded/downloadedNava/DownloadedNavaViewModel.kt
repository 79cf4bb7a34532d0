/*
 * Holds the state behind a paged list of downloaded sounds and lists: paging counters, loading
 * flags, selection sets and the LiveData the screen observes. getOnlineNava collects a use-case
 * flow and turns each result, or any thrown exception, into a state on resultLiveData. An observer
 * registered in init clears isRefreshing whenever that state stops being Loading. At creation,
 * unless a preference flag is set, ids of locally stored downloads are read from the database and
 * uploaded through saveNavaItems. Deletion goes through the delete use case, while removeDownload
 * asks the media3 download service to drop a local download.
 */
package ir.norvizo.app.ui.profile.downloaded.downloadedNava

import ir.norvizo.app.ui.profile.downloadedNava.DownloadedItemModel
import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.data.common.coroutine.CoroutineContextProvider
import ir.norvizo.data.database.model.GarteRenEntity
import ir.norvizo.data.database.model.RowNavaEntity
import ir.norvizo.data.networking.requestModel.GetDownloadedReqModel
import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.domain.base.Failure
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.DeleteDownloadedSoundUseCase
import ir.norvizo.domain.interaction.GetDownloadedSoundUseCase
import ir.norvizo.services.download.NavaDownloadService
import ir.norvizo.services.download.ExoUtil

import org.koin.core.component.inject

import kotlinx.coroutines.launch

class DownloadedNavaViewModel(application: Application) : BaseViewModel(application) {

    var pageSize = 0
    var totalPages = 0
    var nextPage = 0
    var isLoading = false
    var isRefreshing = false
    /**
     * Republished from the adapter's list after each deletePlayList, so observers see the list
     * without the removed row.
     */
    val downloadedItems: MutableLiveData<List<DownloadedItemModel>> = MutableLiveData()
    /** Set when a page brings fewer than 20 items. */
    var isLastPage = false
    var isEmptyResult = true
    /** Ids whose broken download was already re-requested in this session, and when each was last tried. */
    val repairRequestedIds = mutableSetOf<String>()
    val repairAttemptTimes = mutableMapOf<String, Long>()

    var page = 1
    var searchQuery = ""
    private val getDownloadedUseCase by inject<GetDownloadedSoundUseCase>()
    private val deleteUseCase by inject<DeleteDownloadedSoundUseCase>()
    val selectedKeys = mutableSetOf<String>()
    val selectedItems = mutableMapOf<String, DownloadedItemModel>()
    /**
     * Starts as Loading, so the init observer leaves isRefreshing unchanged until the first real
     * result or error is posted.
     */
    val resultLiveData: MutableLiveData<Any?> = MutableLiveData(Loading<Any>())
    val downloadedNavaProcess = object : DownloadedNavaViewModelProcess(this) {
        // Sends the slug for deletion, then removes every row entry with that slug from a copy of
        // the adapter's items. Sound entries are never removed here because their isRow is false.
        override fun deletePlayList(slug: String, adapter: SoundsListAdapterDownloadedNava) {
            launchCoroutine {
                val items = arrayListOf(slug)
                deleteNava(this@DownloadedNavaViewModel, items)
                val temp = ArrayList(adapter.items)
                val removed = temp.removeAll { it.isRow && it.rowNavaItems?.slug == slug }
                // The adapter is reassigned and redrawn only when a row actually matched;
                // downloadedItems is refreshed either way.
                if (removed) {
                    adapter.items = temp
                    adapter.notifyDataSetChanged()
                }
                downloadedItems.value = adapter.items.toList()
            }
        }
    }

    companion object {
        /**
         * Passes the whole id list to the delete use case in a single executeUseCase call; none of
         * its callbacks writes to any LiveData.
         */
        fun deleteNava(viewModel: DownloadedNavaViewModel, navaIdList: ArrayList<String>) {

            viewModel.executeUseCase(
                fn = {
                    viewModel.deleteUseCase.deleteDownload(navaIdList)
                },
                onSuccess = {
                    it.value
                },
                onFailure = {
                    it.statusCode
                    it.throwable.localizedMessage
                },
                onNoInternet = {

                },
                onError = {
                    it.message
                }
            )
        }

        /**
         * Wraps the ids with their type ("row" or "sound" from the callers here) in one request.
         * On success it posts Success to resultLiveData, which also clears isRefreshing through
         * the init observer.
         */
        fun saveNavaItems(viewModel: DownloadedNavaViewModel, items: ArrayList<String>, type: String) {
            viewModel.executeUseCase(
                fn = { viewModel.saveSoundUseCase.saveDownload(SaveDownloadedNava(items, type)) },
                onSuccess = { success ->
                    viewModel.resultLiveData.value = ir.norvizo.app.base.Success<Any>(success.value)
                },
                onFailure = { error ->
                    error.throwable.message
                },
                onNoInternet = {
                },
                onError = { error ->
                    error.message
                }
            )
        }

        /**
         * The prefix keeps a list and a sound with the same identifier apart. For example, a row
         * with slug "abc" gives "row:abc", and a sound with id "42" gives "sound:42".
         */
        fun keyOf(item: DownloadedItemModel): String {
            return if (item.isRow) {
                "row:" + (item.rowNavaItems?.slug ?: "")
            } else {
                "sound:" + (item.navaItems?.id ?: "")
            }
        }

    }

    init {
        resultLiveData.observeForever { state ->
            if (state !is Loading<*>) isRefreshing = false
        }
        // The upload runs only while the "userDownloadedNavaSaved" flag is false or absent.
        if (!preferences.preferences.getBoolean("userDownloadedNavaSaved", false)) {
            getGarteRenFromDb()
        }
    }

    // Uploads the ids of locally downloaded sounds and lists once, so the server knows about them
    private fun getGarteRenFromDb() {
        var saveNavaIds: List<GarteRenEntity>? = ArrayList()
        var row: List<RowNavaEntity>? = ArrayList()
        launchCoroutine {
            // Both database reads run on the provider's context, and join() makes the outer
            // coroutine wait until both lists are filled before it filters them.
            viewModelScope.launch(context = CoroutineContextProvider().provide()) {
                saveNavaIds = databaseDao.loadAllItems()
                row = databaseDao.loadAllLists()
            }.join()
            // Only sound rows flagged isDownloaded are uploaded, but every stored list slug is
            // sent.
            val bgNava = saveNavaIds?.filter { it.isDownloaded }?.map { it.id }
            val rowNava = row?.map { it.slug }
            // Lists are sent before sounds, and each call is skipped when its id list is null or
            // empty.
            if (!rowNava.isNullOrEmpty()) {
                saveNavaItems(viewModel = this@DownloadedNavaViewModel, items = rowNava as ArrayList<String>, type = "row")
            }
            if (!bgNava.isNullOrEmpty()) {
                saveNavaItems(viewModel = this@DownloadedNavaViewModel, items = bgNava as ArrayList<String>, type = "sound")
            }
        }
    }

    fun getOnlineNava(getNavaDownloadId : GetDownloadedReqModel) {
        // Set before the coroutine starts and reset in finally, so it returns to false whether
        // collection completes, fails or throws.
        isLoading = true
        viewModelScope.launch(context = CoroutineContextProvider().provide()){
            try {
                getDownloadedUseCase.getDownload(getNavaDownloadId).collect { result ->
                    when (result) {
                        is Success -> {
                            resultLiveData.value = ir.norvizo.app.base.Success<Any>(result.data)
                        }
                        is Failure -> {
                            val err = result.httpError
                            resultLiveData.value = Error<Any>(err.throwable,err.statusCode)
                            err.throwable.message
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.message
                resultLiveData.value = NoInternetState<Any>(ex)
            } finally {
                isLoading = false
            }
        }
    }

    fun removeDownload(id: String) {
        val appCtx = getApplication<Application>()
        // A failing index lookup counts the same as a missing entry.
        val found: Download? = try {
            ExoUtil.getInstance(appCtx).downloadIndex.getDownload(id)
        } catch (e: Exception) {
            null
        }
        if (found == null) {
            Log.d("DownloadedRepair", "removeSkip id=$id reason=not_found")
            return
        }
        // Sent only for an id that is in the download index; the last argument asks for the
        // service not to run in the foreground.
        DownloadService.sendRemoveDownload(
            appCtx, NavaDownloadService::class.java, id, false
        )
    }

    override val isOfflineSupported: Boolean = false
}
