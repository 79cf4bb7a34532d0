package ir.norvizo.app.ui.noteBooks.userNoteBookItems

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import app.observers2.ViewStateObserver
import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.DeleteChildItemPlayListUserUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.model.UserFavoriteModel
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject

class UserNoteBookItemsViewModel(app: Application):BaseViewModel(app){

    /**
     * SYNCHRONIZED resolves each use case only once, even under concurrent first access.
     */
    private val playListItemUseCase : GetPlayListItemUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val deleteChildItemUseCase : DeleteChildItemPlayListUserUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    var shouldLoad = true
    /** Set once a load brings any contents. */
    var hasItems = false
    val observableText = ObservableField<String>()

    val itemsLiveData = MutableLiveData<Any>()

    val loadingState = MutableLiveData<Any>(Loading<Any>())

    val contentState = MutableLiveData<Any>(NoState<Any>())

    init {
        // observeForever has no lifecycle owner, so this observer gets every loadingState change
        // for as long as the LiveData is reachable.
        loadingState.observeForever(ViewStateObserver(this))
    }

    fun loadPlayList(page : Int,playListId : String){
        // Only the model callback uses postValue, so itemsLiveData updates later on the main
        // thread; the other callbacks set contentState at once.
        executeUseCase(
            {
                val request = PlayListItemRequestModel(playListId,page)
                return@executeUseCase playListItemUseCase.getPlayListItem(request)
            },
            { _, _ ->
                contentState.value = NoState<Any>()
            },
            { _, _ ->
                contentState.value = NoState<Any>()
            },
            { model: UserFavoriteModel, _ ->
                itemsLiveData.postValue(model)
            },
            { _, _ ->
                contentState.value = NoState<Any>()
            },
            shouldShowProgressBar = true
        )
    }

    /**
     * This bypasses executeUseCase, so it shows no progress bar and changes no state; the caller
     * handles the Result.
     */
    suspend fun deleteChildItemPlayList(request: DeleteChildItemPlayListUserReq):Result<Unit>{
        return deleteChildItemUseCase.deleteChildItem(request)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
