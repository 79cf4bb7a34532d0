/*
 * Loads pages of a playlist's items and deletes playlist child items through injected use cases,
 * exposing the state as LiveData and an observable text field. loadPlayList builds a request from
 * the playlist id and page, then hands it to the base executeUseCase together with three callback
 * objects. loadingState starts as Loading and has an observer attached from init; contentState
 * starts as NoState.
 */
package ir.norvizo.app.ui.noteBooks.userNoteBookItems

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import notebook2.NoteBookItemsViewModelCallback
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import app.observers2.ViewStateObserver
import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.DeleteChildItemPlayListUserUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.UserFavoriteModel
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.inject

class UserNoteBookItemsViewModel(app: Application):BaseViewModel(app){

    /**
     * Both use cases are resolved from Koin on first access, with synchronized lazy initialization
     * so concurrent first reads share one instance.
     */
    private val playListItemUseCase : GetPlayListItemUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val deleteChildItemUseCase : DeleteChildItemPlayListUserUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    var shouldLoad = true
    /** Set once a load brings any contents. */
    var hasItems = false
    val observableText = ObservableField<String>()

    val itemsLiveData = MutableLiveData<Any>()
    /** Each loaded page's items, passed on from loadingState by the observer. */
    val items = MutableLiveData<List<NavaItem>>()

    val loadingState = MutableLiveData<Any>(Loading<Any>())

    val contentState = MutableLiveData<Any>(NoState<Any>())

    init {
        // Registered without a lifecycle owner, so this observer gets every change to loadingState
        // whatever the UI lifecycle is.
        loadingState.observeForever(ViewStateObserver(this, 15))
    }

    fun loadPlayList(page : Int,playListId : String){
        executeUseCase(
            {
                // The id and page go into the request as given: page 2 of playlist "abc" becomes
                // PlayListItemRequestModel("abc", 2).
                val request = PlayListItemRequestModel(playListId,page)
                return@executeUseCase playListItemUseCase.getPlayListItem(request)
            },
            NoteBookItemsViewModelCallback(this, 0),
            NoteBookItemsViewModelCallback(this, 1),
            onError = NoteBookItemsViewModelCallback(this, 2),
            showLoading = true
        )
    }

    /**
     * A suspending pass-through that must be called from a coroutine; it returns the use case's
     * Result and updates none of this view model's LiveData.
     */
    suspend fun deleteChildItemPlayList(request: DeleteChildItemPlayListUserReq):Result<Unit>{
        return deleteChildItemUseCase.deleteChildItem(request)
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
