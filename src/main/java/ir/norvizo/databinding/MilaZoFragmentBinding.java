/*
 * Abstract binding whose constructor keeps back, save and share image buttons, a title label and a
 * text input as final fields. The MilaZoViewModel is held in viewModel for a subclass to read.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.poem.milaZo.MilaZoViewModel;

public abstract class MilaZoFragmentBinding extends ViewDataBinding {

    public MilaZoFragmentBinding(View root, AppCompatImageView btnBack, AppCompatImageView btnSave, AppCompatImageView btnShare, AppCompatTextView txtTitle, AppCompatEditText txtInput) {

        // One local-field slot is reserved for observable registration by a subclass.
        super(null, root, 1);

        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.txtTitle = txtTitle;
        this.txtInput = txtInput;

    }
    // fields
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnSave;
    public final AppCompatImageView btnShare;
    public final AppCompatTextView txtTitle;
    public final AppCompatEditText txtInput;

    // variables
    public MilaZoViewModel viewModel;
}
