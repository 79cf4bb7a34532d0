package ir.norvizo.app.ui.favorite.noteBook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.favorite.FavoriteNotebookCallback
import app.favorite.FavoriteNotebookResultCallback
import app.observers.StateObserver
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
    val noteBookList = MutableLiveData<Any>()
    /** The loaded notebooks, copied from each Success on noteBookList by the observer. */
    val loading = MutableLiveData<Any>()
    val favoriteResult = MutableLiveData<Any>()
    val favoriteUseCase : FavoriteUseCase by inject()
    /**
     * The content (sound) id to add, set by the fragment; while null, add requests are skipped.
     */
    var playListId : String? = ""

    val noteBookItemAction = object : FavoriteButtonClickListener{
        override fun addToFavorite(id: String) {
            // id is the tapped notebook; playListId the content set by the fragment.
            playListId?.let { playListId ->
                executeUseCaseWithDialog(
                    { favoriteUseCase.addToFavorite(FavoriteItemRequestBody(id, playListId)) },
                    { FavoriteNotebookCallback(this@FavoriteNotebookViewModel, 2).invoke() },
                    addToFavoriteSuccessHandler(id),
                    FavoriteNotebookResultCallback(this@FavoriteNotebookViewModel, 4),
                    onError = FavoriteNotebookResultCallback(this@FavoriteNotebookViewModel, 3))
            }
        }
    }

    init {
        // The first load runs without a dialog; other callers get one by default.
        loadNoteBookList(false)
        noteBookList.observeForever(StateObserver(this, 15))
        // playListId holds the content to add (set by the fragment); only when none was given
        // does it fall back to the first loaded notebook's id.
        loading.observeForever { list ->
            (list as? List<*>)?.firstOrNull()?.let {
                if (playListId.isNullOrEmpty()) playListId = (it as UserFavoriteModel).id
            }
        }
    }

    // Reloads the playlist items and posts the result once an item was added
    private fun addToFavoriteSuccessHandler(playListId: String): (SuccessModel<*>) -> Unit = { successModel: SuccessModel<*> ->
        executeUseCase(
            { getPlayListItemUseCase.getPlayListItem(PlayListItemRequestModel(playListId, 1)) },
            { }, { }
        )
        favoriteResult.value = Success<Any>(successModel.value)
    }


    /**
     * Results and errors reach noteBookList as states; the observer passes the list on to loading.
     */
    fun loadNoteBookList(isNeedToShowDialog: Boolean = true) {
        executeUseCase(
            { getPlayListUseCase.getPlayList(isNeedToShowDialog) },
            FavoriteNotebookResultCallback(this, 0),
            FavoriteNotebookResultCallback(this, 1),
            onError = FavoriteNotebookResultCallback(this, 2)
        )
    }

    companion object {
        /** Lists the loaded notebooks; a tap adds the content to that notebook. */
        @JvmStatic
        fun loadData(recyclerView: RecyclerView, items: Any?, itemAction: FavoriteButtonClickListener) {
            val list = (items as? List<*>)?.filterIsInstance<UserFavoriteModel>() ?: return
            recyclerView.adapter = FavoriteNoteBookAdapter().also { it.items = list.filterTo(ArrayList()) { item -> item.type == "booklet" }; it.itemAction = itemAction }
        }
    }
}
