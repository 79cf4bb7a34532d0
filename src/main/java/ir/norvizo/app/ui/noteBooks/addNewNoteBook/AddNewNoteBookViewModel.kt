/*
 * Holds the notebook form state for the sheet and sends it to AddNoteBookUseCase. The sheet seeds
 * nameField and noteBookId, then addNoteBook checks the typed name and runs the use case through
 * executeUseCaseWithDialog with AddNoteBookHandler instances.
 */
package ir.norvizo.app.ui.noteBooks.addNewNoteBook

import android.app.Application
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import notebook3.AddNoteBookHandler
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.data.networking.requestModel.AddNewNoteBookRequestBody
import ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList.AddNoteBookUseCase
import org.koin.core.component.inject

class AddNewNoteBookViewModel(application: Application) :
    BaseViewModel(application) {
    private val addNoteBookUseCase: AddNoteBookUseCase by inject()
    val resultLiveData = MutableLiveData<Any?>()
    val nameField: ObservableField<String?> = ObservableField<String?>()
    /**
     * Both null and this empty default mean add mode, because isAddMode is computed with
     * isNullOrEmpty; only a non-empty id edits an existing notebook.
     */
    var noteBookId: String? = ""


    init {
        resultLiveData.observeForever { }
    }

    fun addNoteBook(textView: View, edtTxtListName: AppCompatEditText) {
        val noteBookName = edtTxtListName.text.toString()
        // The name must be at least two characters: "ab" is sent, while "a" or an empty field only
        // shows a message and no request is made.
        if (noteBookName.length > 1) {
            executeUseCaseWithDialog({
                // The type is always "booklet" here; isAddMode is derived from noteBookId.
                addNoteBookUseCase.addNoteBook(
                    AddNewNoteBookRequestBody(
                        id = noteBookId, name = noteBookName,
                        type = "booklet", isAddMode = noteBookId.isNullOrEmpty()
                    )
                )
            }, { }, AddNoteBookHandler(this, 1), AddNoteBookHandler(this, 2), { }, true, AddNoteBookHandler(this, 0)
            )

        } else {
            showMessage(app, "حداقل دوحرف برای نام لیست خود باید داشته باشید.")
        }
    }

    companion object

}
