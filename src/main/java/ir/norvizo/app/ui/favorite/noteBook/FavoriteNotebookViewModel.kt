package ir.norvizo.app.ui.favorite.noteBook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.FavoriteItemRequestBody
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.interaction.favorite.FavoriteUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.model.UserFavoriteModel
import org.koin.core.component.inject

/**
 * Lists the user's notebooks and adds items to the selected one, which follows the first notebook
 * loaded.
 */
class FavoriteNotebookViewModel(application: Application) : BaseViewModel(application) {

    val getPlayListUseCase : GetPlayListUseCase by inject()
    val getPlayListItemUseCase : GetPlayListItemUseCase by inject()
    val noteBookList = MutableLiveData<List<UserFavoriteModel>>()
    val loading = MutableLiveData<Boolean>()
    val favoriteResult = MutableLiveData<Success<Any>>()
    val favoriteUseCase : FavoriteUseCase by inject()
    /**
     * Overwritten by the first notebook's id on each load; while null, add requests are skipped.
     */
    var playListId : String? = ""

    val noteBookItemAction = object : FavoriteButtonClickListener{
        override fun addToFavorite(id: String) {
            // The id is read at click time, so an add targets whichever notebook is current then.
            playListId?.let { playListId ->
                executeUseCaseWithDialog(
                    requestDataProvider = { favoriteUseCase.userAddToFavorite(FavoriteItemRequestBody(id, playListId)) },
                    statusSuccess = { loading.j(false) },
                    statusFailure = { loading.j(false) },
                    successBlock = addToFavoriteSuccessHandler(playListId),
                    errorBlock = {
                        loading.j(false)
                    },
                    needDialog = true)
            }
        }
    }

    init {
        // The first load runs without a dialog; other callers get one by default.
        loadNoteBookList(false)
        // Keeps the selected playlist id in step with the loaded list
        noteBookList.f { list ->
            list?.firstOrNull()?.id?.let {
                // An empty or null list keeps the previous id instead of clearing it.
                playListId = it
            }
        }
    }

    // Reloads the playlist items and posts the result once an item was added
    private fun addToFavoriteSuccessHandler(playListId: String): (SuccessModel) -> Unit = { successModel: SuccessModel ->
        executeUseCase(
            requestDataProvider = {
                getPlayListItemUseCase.getPlayListItem(
                    PlayListItemRequestModel(
                        playListId,
                        1
                    )
                )
            },
            statusLoading = { },
            statusSuccess = { },
            successBlock = { },
            errorBlock = { },
            needDialog = true
        )
        favoriteResult.j(Success(successModel.value))
    }


    /**
     * loading is reset on both success and error, so the indicator cannot stay on.
     */
    fun loadNoteBookList(isNeedToShowDialog: Boolean = true) {
        executeUseCase(
            requestDataProvider = { getPlayListUseCase.getPlayList(isNeedToShowDialog) },
            statusLoading = { loading.j(true) },
            statusSuccess = { loading.j(false) },
            successBlock = {
                noteBookList.j(it.value)
            },
            errorBlock = { loading.j(false) }
        )
    }

    companion object
}
