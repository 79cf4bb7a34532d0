/*
 * Abstract binding that stores a root ConstraintLayout, a content LinearLayout and title and
 * subtitle labels in final fields, all set once by the constructor. The bound NotebookViewModel is
 * kept in viewModel.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.noteBooks.NotebookViewModel;

public abstract class NotebookFragmentBinding extends ViewDataBinding {

    public NotebookFragmentBinding(View root, ConstraintLayout rootLayout, LinearLayout layoutContent, TextView titleText, TextView subtitleText) {

        // Two local-field slots are reserved for observable registration by a subclass.
        super(null, root, 2);

        this.rootLayout = rootLayout;
        this.layoutContent = layoutContent;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }
    // fields
    public final ConstraintLayout rootLayout;
    public final LinearLayout layoutContent;
    public final TextView titleText;
    public final TextView subtitleText;

    // variables
    public NotebookViewModel viewModel;
}
