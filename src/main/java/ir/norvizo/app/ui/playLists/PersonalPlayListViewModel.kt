package ir.norvizo.app.ui.playLists

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.model.UserFavoriteModel
import org.koin.core.component.inject

class PersonalPlayListViewModel(application: Application) : BaseViewModel(application){
    /**
     * Stays null until the fragment attaches; all uses go through ?. and are skipped while it is
     * null.
     */
    var itemAction : PlayListItemAction? = null

    val getPlayListUseCase : GetPlayListUseCase by inject()
    val getPlayListItemUseCase : GetPlayListItemUseCase by inject()
    val deleteUseCase : DeleteNoteBookOrPlayListUseCase by inject()

    val playListLiveData = MutableLiveData<ArrayList<UserFavoriteModel>?>()
    val saveResultLiveData = MutableLiveData<UserFavoriteModel?>()
    val deleteResultLiveData = MutableLiveData<String>()

    /**
     * The initial load runs at construction. The observer then reloads on every later value of
     * playListLiveData; it has no value yet, so it does not fire at once.
     */
    init {
        getPlayListItem(false)
        playListLiveData.observeForever {
            getPlayListItem(false)
        }

    }


    /**
     * isRefresh is passed straight to the repository. All three callbacks share the same handlers:
     * play all, open the play sheet, or confirm deletion. A confirmed deletion hands the item and
     * its dialog to removePlayList.
     */
    fun getPlayListItem(isRefresh: Boolean){
        executeUseCase(
            execute = {getPlayListUseCase.getPlayListRepository.getPlayList(isRefresh)},
            actionError = viewModelCallback.errorCallback,
            actionPlayAll = {
                viewModelCallback.dataCallback({
                    itemAction?.playAll(it)
                },{
                    itemAction?.showPlaySheet(it)
                },
                    { safeItem ->
                        itemAction?.showDeleteModal(safeItem){item,dialog->
                            itemAction?.removePlayList(item,dialog)
                        }
                    }).invoke(it)
            },
            actionShowPlaySheet = viewModelCallback.dataCallback({
                itemAction?.playAll(it)
            },{
                itemAction?.showPlaySheet(it)
            },{safeItem ->
                itemAction?.showDeleteModal(safeItem){item,dialog->
                    itemAction?.removePlayList(item,dialog)
                }
            }),
            actionShowDeleteModal = viewModelCallback.dataCallback({
                itemAction?.playAll(it)
            },{
                itemAction?.showPlaySheet(it)
            },{safeItem ->
                itemAction?.showDeleteModal(safeItem){item,dialog->
                    itemAction?.removePlayList(item,dialog)
                }
            }),
            swipeRefreshStatusNeedUpdate = true
        )
    }


}
