/*
 * Loads the user's notebook list when created and deletes notebooks on request, reaching the
 * repositories by casting the injected use cases to their implementation classes. Each outcome
 * goes to a NotebookResultHandler that is given this view model and an integer code, through
 * executeUseCase or its dialog variant. A delete reloads the list with isRefresh true. The
 * fragment supplies playListAction after the view model is constructed.
 */
package ir.norvizo.app.ui.noteBooks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers2.ViewStateObserver
import ir.norvizo.app.base.BaseViewModel
import notebook.NotebookResultHandler
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCase
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCaseImple
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCaseImple
import ir.norvizo.domain.model.UserFavoriteModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotebookViewModel(application: Application) : BaseViewModel(application),
    KoinComponent {
    /**
     * Both use cases are resolved lazily by Koin when first accessed.
     */
    val getPlayListUseCase: GetPlayListUseCase by inject()
    val deleteNoteBookUseCase: DeleteNoteBookOrPlayListUseCase by inject()
    /**
     * The view model never sets this itself, so reading it before NotebookFragment.onAttach
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var playListAction: NoteBookItemAction

    val statusLiveData =
        MutableLiveData<Any>()
    val noteBookList =
        MutableLiveData<Any>()

    val selectedLiveData = MutableLiveData<Any>()

    /**
     * Loading starts at construction; each result state set on noteBookList is passed on by the
     * observer, which observeForever keeps registered for the view model's whole life.
     */
    init {
        loadNoteBooks(false)
        noteBookList.observeForever(ViewStateObserver(this, 11))
    }

    /**
     * isRefresh is passed unchanged to the repository, which gets false for the first load and
     * true after a delete.
     */
    fun loadNoteBooks(isRefresh: Boolean) {
        // The cast throws ClassCastException if Koin supplies a different implementation of
        // GetPlayListUseCase, and the delete path casts its use case the same way.
        executeUseCase(
            fn = {
                (getPlayListUseCase as GetPlayListUseCaseImple).getPlayListRepository
                    .getPlayList(isRefresh)
            },
            onSuccess = NotebookResultHandler(this, 1),
            onFailure = NotebookResultHandler(this, 2),
            onError = NotebookResultHandler(this, 3)
        )
    }

    /**
     * On success the list is reloaded with isRefresh true so it reflects the removal.
     */
    fun deleteItemFromList(id: String) {
        executeUseCaseWithDialog(
            { (deleteNoteBookUseCase as DeleteNoteBookOrPlayListUseCaseImple)
                .deleteNoteBookOrPlayListRepository
                .deleteItem(id) },
            { },
            { loadNoteBooks(true) },
            NotebookResultHandler(this, 0),
            { },
            true,
            NotebookResultHandler(this, 4)
        )
    }
}
