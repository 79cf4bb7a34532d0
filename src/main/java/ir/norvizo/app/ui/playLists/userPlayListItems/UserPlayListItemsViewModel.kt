/*
 * Holds the state for a user playlist item screen. loadPlayList passes a paged request to
 * executeUseCase with separate success, failure and error callbacks. deleteChildItemPlayList is a
 * suspend call that returns the repository's Result straight to its caller. Both use cases come
 * from Koin only when first needed. The title, items, loadingState and errorState fields expose
 * state to the view.
 */
package ir.norvizo.app.ui.playLists.userPlayListItems

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.playlists.UserPlayListItemsCallback
import app.observers2.ViewStateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoState
import ir.norvizo.data.networking.requestModel.DeleteChildItemPlayListUserReq
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.data.repository.noteBook.DeleteChildItemPlayListUserRepositoryImple
import ir.norvizo.data.repository.playList.GetPlayListItemRepositoryImple
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.DeleteChildItemPlayListUserUseCase
import ir.norvizo.domain.interaction.DeleteChildItemPlayListUserUseCaseImple
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCaseImple
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.get

class UserPlayListItemsViewModel(
    application: Application,
) : BaseViewModel(application) {
    /**
     * Koin's get runs only on the first read, and SYNCHRONIZED ensures that concurrent first reads
     * share a single resolved instance.
     */
    private val playListItemUseCaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GetPlayListItemUseCase>()
    }
    private val deleteChildItemUseCaseLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DeleteChildItemPlayListUserUseCase>()
    }
    val title: ObservableField<String> = ObservableField()
    val items: MutableLiveData<Any> = MutableLiveData()
    /**
     * Because the initial value is Loading, the screen starts in a loading state before any call
     * to loadPlayList.
     */
    val loadingState: MutableLiveData<Any> = MutableLiveData(Loading<Any>())
    val errorState: MutableLiveData<Any> = MutableLiveData(NoState<Any>())
    var isInitial = true
    var hasItems = false

    init {
        // observeForever is not tied to a lifecycle owner, so both observers stay registered until
        // they are explicitly removed.
        loadingState.observeForever(ViewStateObserver(this, 27))
        errorState.observeForever { }
    }

    fun setTitle(text: String?) = title.set(text)

    /**
     * The arguments are wrapped as PlayListItemRequestModel(playListId, page), so page 2 of list
     * "abc" becomes PlayListItemRequestModel("abc", 2), and the outcome goes to whichever of the
     * three callbacks executeUseCase invokes.
     */
    fun loadPlayList(page: Int, playListId: String) {
        // Both casts assume the concrete implementations are bound; any other binding throws
        // ClassCastException here. Results reach items through the observer.
        executeUseCase(fn = {
            ((playListItemUseCaseLazy.value as GetPlayListItemUseCaseImple).getPlayListItemRepository as GetPlayListItemRepositoryImple)
                .getPlayListItem(PlayListItemRequestModel(playListId, page))
        }, onSuccess = UserPlayListItemsCallback(this, 0), onFailure = UserPlayListItemsCallback(this, 1),
            onError = UserPlayListItemsCallback(this, 2))

    }

    /**
     * Unlike loadPlayList, this skips executeUseCase, so the caller must handle a failed Result
     * itself. The same casts apply, and any binding other than the Imple classes throws
     * ClassCastException.
     */
    suspend fun deleteChildItemPlayList(request: DeleteChildItemPlayListUserReq): Result<Unit> =
        ((deleteChildItemUseCaseLazy.value as DeleteChildItemPlayListUserUseCaseImple).repository as DeleteChildItemPlayListUserRepositoryImple)
            .deleteItem(request)
}
