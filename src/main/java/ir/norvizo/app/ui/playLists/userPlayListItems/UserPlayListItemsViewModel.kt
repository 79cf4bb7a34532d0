package ir.norvizo.app.ui.playLists.userPlayListItems

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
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
     * The use case is resolved from Koin on first access and only once, even if several threads
     * reach it together.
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
     * Starts as Loading, so the list shows loading before the first response arrives.
     */
    val loadingState: MutableLiveData<Any> = MutableLiveData(Loading<Any>())
    val errorState: MutableLiveData<Any> = MutableLiveData(NoState<Any>())
    var isInitial = true
    var hasItems = false

    init {
        loadingState.observeForever { }
        errorState.observeForever { }
    }

    fun getPLayList(page: Int, playListId: String) {
        // Both casts assume the concrete implementations are bound; any other binding throws
        // ClassCastException here.
        executeUseCase(request = {
            ((playListItemUseCaseLazy.value as GetPlayListItemUseCaseImple).repository as GetPlayListItemRepositoryImple)
                .getPlayListItems(PlayListItemRequestModel(playListId, page))
        }, onSuccess = { result ->
            setResponse(result)
        }, onError = { error ->
            setError(error)
        }, onError = { data ->
            onApiError(data)
        }, onInjectLoadingState = { data ->
            loadingState.setValue(data)
        }, onCheckInternet = true)

    }

    /**
     * Bypasses executeUseCase, so there is no loading state or internet check, and the caller must
     * handle the Result itself.
     */
    suspend fun deleteChildItemPlayList(request: DeleteChildItemPlayListUserReq): Result<Unit> =
        ((deleteChildItemUseCaseLazy.value as DeleteChildItemPlayListUserUseCaseImple).repository as DeleteChildItemPlayListUserRepositoryImple)
            .deleteChildItem(request)
}
