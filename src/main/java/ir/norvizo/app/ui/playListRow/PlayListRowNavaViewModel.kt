package ir.norvizo.app.ui.playListRow

import android.app.Application
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.networking.requestModel.SaveDownloadedNava
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import org.koin.core.component.inject

/**
 * Holds list state for one row page; loadSounds pushes results and messages into the LiveData
 * fields below.
 */
class PlayListRowNavaViewModel(application: Application) : BaseViewModel(application) {
    private val rowNavaUseCase: RowNavaUseCase by inject()
    var showProgress = true
    var hasItems = false
    /** The first row result is skipped; later ones are published to soundsLiveData. */
    var isFirstResultSkipped = false
    val messageLiveData = MutableLiveData<Any>()
    var soundId: String = ""

    var searchQuery: String = ""
    var sortOrder: String = ""
    var canDownload = true

    var title = ""
    var savedInDb = false
    var hasPendingSave = false

    val loadingLiveData = MutableLiveData(Loading())
    val soundsLiveData = MutableLiveData<Any>()

    init {
        loadingLiveData.f(Observer<Loading> { })

    }

    /**
     * savedInDb is set inside a coroutine, so it can still read false right after this call
     * returns. It is only ever set to true here, never reset.
     */
    fun getRowFromDb(slug: String) {
        launchCoroutine {
            val local = getDatabaseDao().loadRowNava(slug)
            if (local != null) savedInDb = true
        }
    }

    /**
     * itemView must be a Button, or the cast throws. The button is disabled and canDownload
     * cleared before the save starts, so a second tap cannot start another save.
     */
    fun onDownloadClicked(itemView: View) {
        (itemView as Button).apply {
            text = application.getString(R.string.downloaded)
            isEnabled = false
            canDownload = false
        }
        val download = arrayListOf(soundId)

        launchCoroutine {
            saveSoundUseCase.save(SaveDownloadedNava(download, "row"))
        }
        // isFiltered = true makes hasProgress false, so this reload shows no progress dialog. It
        // uses soundId as the slug and fetches up to 100 items.
        loadSounds(model = this, slug = soundId, page = "1", isFiltered = true, maxPerPage = "100")
    }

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
            // Stores this request's query and order on the model. Omitted arguments reset them to
            // empty strings.
            model.searchQuery = searchQuery
            model.sortOrder = sortOrder
            model.executeUseCaseWithDialog(
                useCaseCall = {
                    model.rowNavaUseCase.execute(
                        RowNavaModelRequest(slug, maxPerPage, page, isFiltered,
                            sortOrder = sortOrder, searchQuery = searchQuery)
                    )
                },
                loading = { isLoading ->
                    model.showProgress = isLoading ?: false
                    model.loadingLiveData.value = Loading(show = isLoading ?: false)
                },
                exceed = {
                    model.loadingLiveData.value = Loading(show = false)
                    model.messageLiveData.value = "است" }, success = { list ->
                model.loadingLiveData.value = Loading(show = false, isFiltered)
                model.soundsLiveData.value = list
                }, fail = { model.messageLiveData.value = "است\nمشکلی در ارتباط پیش آمده است" },
                hasProgress = !isFiltered
            )
        }
    }

}
