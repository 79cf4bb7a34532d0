/*
 * Holds the state of the playlist picker sheet. Construction requests the playlists, and loadData
 * shows the playlist-typed entries of a list. A tap on one sends an add-to-favorite request
 * pairing that row's id with playListId, which the fragment sets after construction, and a
 * successful add is posted to playListLiveData. Use cases come from Koin on first use.
 */
package ir.norvizo.app.ui.favorite.playlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import ir.norvizo.app.base.BaseViewModel
import androidx.recyclerview.widget.RecyclerView
import app.functions.FavoritePlayListCallback
import app.functions.FavoritePlaylistCallback
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.FavoriteItemRequestBody
import ir.norvizo.data.networking.requestModel.PlayListItemRequestModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.favorite.FavoriteUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.model.UserFavoriteModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FavoritePersonalPlayListViewModel(context: Application) :
    BaseViewModel(context), KoinComponent {
    private val getPlayListUseCase: GetPlayListUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val refreshTrigger = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    private val favoriteUseCase: FavoriteUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val playListLiveData = MutableLiveData<Any?>()
    var playListId: String = ""
    private val playListItemUseCase: GetPlayListItemUseCase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /** A tapped playlist gets the content; the result state goes to playListLiveData. */
    val playListItemAction = object : ir.norvizo.app.ui.favorite.playlist.FavoritePlayListCallback {
        override fun onItemClick(item: UserFavoriteModel) {
            // The tapped row's id goes in as frId and the field playListId as itemId; on success
            // the returned result's value is wrapped in Success and posted.
            executeUseCaseWithDialog(addToFavorite(item.id, playListId), { FavoritePlaylistCallback(this@FavoritePersonalPlayListViewModel, 2).invoke() },
                { playListLiveData.value = Success<Any>(it.value) }, FavoritePlayListCallback(this@FavoritePersonalPlayListViewModel, 4),
                onError = FavoritePlayListCallback(this@FavoritePersonalPlayListViewModel, 3))
        }
    }

    /**
     * Init blocks run in order, so this first fetch starts before the refresh observer is
     * registered and before the fragment assigns playListId.
     */
    init {
        getPlayListItems(isForce = false)
    }

    init {
        // observeForever binds no lifecycle owner, so this observer stays registered until
        // removeObserver is called with it.
        refreshTrigger.observeForever(StateObserver(this, 18))
    }

    fun getPlayListItems(isForce: Boolean) = executeUseCase(
        { getPlayListUseCase.getPlayList(isForce) },
        FavoritePlayListCallback(this, 0),
        FavoritePlayListCallback(this, 1),
        onError = FavoritePlayListCallback(this, 2)
    )

    /**
     * Returns the request as a suspend lambda without running it; the caller decides when it
     * executes.
     */
    fun addToFavorite(frId: String, itemId: String): suspend () -> Result<Unit> = {
        favoriteUseCase.addToFavorite(
            body = FavoriteItemRequestBody(
                frId,
                itemId
            )
        )
    }

    /**
     * The parameter shadows the field, so the id sent is the argument, not the fragment's
     * playListId.
     */
    fun getPlayList(playListId: String): suspend () -> Result<UserFavoriteModel> = {
        playListItemUseCase.getPlayListItem(
            request = PlayListItemRequestModel(
                playListId,
                1
            )
        )
    }

    companion object {
        /** Lists the user's playlists; a tap adds the content to that playlist. */
        @JvmStatic
        fun loadData(recyclerView: RecyclerView, items: Any?, itemAction: ir.norvizo.app.ui.favorite.playlist.FavoritePlayListCallback) {
            // Anything that is not a List leaves the current adapter in place, and elements that
            // are not UserFavoriteModel are dropped.
            val list = (items as? List<*>)?.filterIsInstance<UserFavoriteModel>() ?: return
            // A new adapter keeps only entries typed "playlist"; two such entries, one other entry
            // and a string give an adapter of the two playlists.
            recyclerView.adapter = FavoritePlayListAdapter(list.filterTo(ArrayList()) { it.type == "playlist" }, itemAction)
        }
    }
}
