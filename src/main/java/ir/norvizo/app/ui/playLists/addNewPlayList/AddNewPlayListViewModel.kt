/*
 * Holds the state of the new play list sheet and sends the create request. addPlayList reads the
 * name from the given edit text and sends a request only when the name is at least two characters
 * long. It runs AddNoteBookUseCase through executeUseCase with loading shown, passing result
 * handlers built with this view model and the codes 0, 1 and 2. addResult is what the fragment
 * observes to close the sheet.
 */
package ir.norvizo.app.ui.playLists.addNewPlayList

import android.app.Application
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.extentions.showMessage
import playlist.add.AddNewPlayListResultHandler
import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody
import ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList.AddNoteBookUseCase
import org.koin.core.component.inject

class AddNewPlayListViewModel(application: Application) : BaseViewModel(application) {

    private val useCaseLazy by inject<AddNoteBookUseCase>()

    val addResult: MutableLiveData<Any> = MutableLiveData()

    val nameField = ObservableField<String?>()

    /**
     * Empty by default, which the request treats the same as null: the play list goes to the root.
     */
    var parentId: String? = ""

    fun addPlayList(view: View, edtTxtListName: AppCompatEditText) {
        val name = edtTxtListName.text.toString()
        // For example, "a" has length 1 and gets the message below, while "ab" is sent; spaces are
        // not trimmed, so two spaces also pass.
        if (name.length > 1) {
            executeUseCase(
                {
                    // Reads the property once, so the parent id that is sent and the root flag
                    // come from the same value.
                    val parentId = parentId
                    // an empty parent id creates the play list at the root
                    useCaseLazy.invoke(
                        AddNewNoteBookRequestBody(
                            parentId,
                            name,
                            "playlist",
                            parentId.isNullOrEmpty()
                        )
                    )
                },
                AddNewPlayListResultHandler(this, 0),
                AddNewPlayListResultHandler(this, 1),
                onError = AddNewPlayListResultHandler(this, 2),
                showLoading = true
            )
        } else {
            // No request is made here; the user only sees the two-letter minimum message.
            showMessage(
                app,
                view.context.getString(R.string.two_letter_minimum),
                null
            )
        }
    }

    init {
        // Registers an empty observer with no lifecycle, so addResult always has an active
        // observer; nothing here removes it.
        addResult.observeForever { }
    }
}
