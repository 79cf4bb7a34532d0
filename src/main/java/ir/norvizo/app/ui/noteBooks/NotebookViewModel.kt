package ir.norvizo.app.ui.noteBooks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCase
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCaseImple
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCaseImple
import ir.norvizo.domain.model.UserFavoriteModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotebookViewModel(application: Application) : BaseViewModel(application),
    KoinComponent {
    val getPlayListUseCase: GetPlayListUseCase by inject()
    val deleteNoteBookUseCase: DeleteNoteBookOrPlayListUseCase by inject()
    lateinit var playListAction: NoteBookItemAction

    val statusLiveData =
        MutableLiveData<Any>()
    val noteBookList =
        MutableLiveData<List<UserFavoriteModel>>()

    val selectedLiveData = MutableLiveData<Any>()

    /**
     * observeForever is bound to no lifecycle, so both observers stay registered for the view
     * model's whole life.
     */
    init {
        val viewStateObserver = Observer<Any> { state ->
            when (state) {
                Loading -> {
                    viewLoading?.show()
                }

                else -> {}
            }
        }
        val stateObserver = Observer<Any> { state ->
            when (state) {
                Loading -> {
                    viewLoading?.show()
                }

                Success -> viewContent?.show()
                is Error -> viewError?.show()
            }
        }
        // Loading starts before the observers are added. They still get the latest posted value,
        // because observeForever delivers the current value on registration.
        loadNoteBooks(false)
        noteBookList.observeForever(viewStateObserver)
        statusLiveData.observeForever(stateObserver)
    }

    fun loadNoteBooks(isRefresh: Boolean) {
        executeUseCase(
            sourceAction = {
                (getPlayListUseCase as GetPlayListUseCaseImple).getPlayListRepository
                    .getPlayList(isRefresh)
            },
            onSuccessAction = {
                items?.let {
                    // Higher favoriteType comes first. The sort is stable, so items with equal
                    // favoriteType keep the order the source gave them. A null items list posts
                    // nothing.
                    val sorted = it.sortedByDescending { item -> item.favoriteType }
                    noteBookList.postValue(sorted)
                }
            },
            onErrorAction = {
                statusLiveData.postValue(Error(error ?: "Error"))
            },
            onLoadingAction = {
                statusLiveData.postValue(Loading)

            },
            successListener = {
                statusLiveData.postValue(Success)
            },
            isListProperty = true
        )
    }

    /**
     * On success the list is reloaded with isRefresh true so it reflects the removal. Then the
     * dashboard is updated with the same id, and the screen returns back.
     */
    fun deleteItemFromList(id: String) {
        executeUseCaseWithDialog(
            { (deleteNoteBookUseCase as DeleteNoteBookOrPlayListUseCaseImple)
                .deleteNoteBookOrPlayListRepository
                .deleteNoteBookOrPlayList(id) },
            { resulte ->
                val model = resulte as DeleteNoteBookOrPlayListModel
                model.message
            },
            { error ->
                toast(error ?: "Error")
            },
            {
                loadNoteBooks(true)
                updateMainDashboard(id)
                returnBack()
            },
            { },
            true,
        )
    }
}
