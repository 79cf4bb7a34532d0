/*
 * Holds the title text and name input of the add-playlist screen, plus a public
 * AddNewPlayListViewModel slot; a concrete subclass passes the views in the constructor's order.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.playLists.addNewPlayList.AddNewPlayListViewModel;

public abstract class AddNewPlayListFragmentBinding extends ViewDataBinding {
   public final AppCompatEditText nameInput;
   public final TextView titleText;
   public AddNewPlayListViewModel viewModel;

   public AddNewPlayListFragmentBinding(View view, TextView titleText, AppCompatEditText nameInput) {
      // One local observable field slot is reserved.
      super(null, view, 1);
      this.titleText = titleText;
      this.nameInput = nameInput;
   }
}
