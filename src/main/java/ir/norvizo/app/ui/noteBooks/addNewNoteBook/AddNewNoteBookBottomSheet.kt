/*
 * Bottom sheet for creating or renaming a notebook through AddNewNoteBookViewModel. On first
 * creation the constructor's id and name are copied into the view model, the view model performs
 * the save, and a value on resultLiveData runs onSaved and closes the sheet.
 */
package ir.norvizo.app.ui.noteBooks.addNewNoteBook

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseBottomSheet
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.AddNewNoteBookBottomSheetBinding

/**
 * A null noteBookId means a new notebook is being created; onSaved runs after the save result arrives.
 */
class AddNewNoteBookBottomSheet(val noteBookId: String? = null, val noteBookName: String? = null, val onSaved: (() -> Unit)? = null) :
    BaseBottomSheet<AddNewNoteBookBottomSheetBinding, AddNewNoteBookViewModel>() {
    private val addNewNoteBookViewModel: AddNewNoteBookViewModel by viewModels()
    override fun createViewModel(): BaseViewModel {
        return addNewNoteBookViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.add_new_note_book_bottom_sheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding only when there is no saved state keeps the view model's current values from
        // being overwritten by the constructor arguments after recreation.
        if (savedInstanceState == null) {
            addNewNoteBookViewModel.noteBookId = noteBookId
            addNewNoteBookViewModel.nameField.set(noteBookName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emitted value, null included, counts as a finished save, and observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        addNewNoteBookViewModel.resultLiveData.observe(viewLifecycleOwner) {
            onSaved?.invoke()
            dismissAllowingStateLoss()
        }
        binding.titleText.setOnClickListener { dismiss() }
    }

}
