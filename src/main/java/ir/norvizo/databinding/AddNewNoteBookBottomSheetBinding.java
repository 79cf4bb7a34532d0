/*
 * Holds the title text and name input of the add-notebook bottom sheet, plus a public
 * AddNewNoteBookViewModel slot; a concrete subclass passes the views in the constructor's order.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.noteBooks.addNewNoteBook.AddNewNoteBookViewModel;

public abstract class AddNewNoteBookBottomSheetBinding extends ViewDataBinding {
   public final AppCompatEditText nameInput;
   public final TextView titleText;
   public AddNewNoteBookViewModel viewModel;

   public AddNewNoteBookBottomSheetBinding(View view, TextView titleText, AppCompatEditText nameInput) {
      // One local observable field slot is reserved.
      super(null, view, 1);
      this.titleText = titleText;
      this.nameInput = nameInput;
   }
}
