/*
 * Abstract data-binding holder for a screen with a title, three chips, a list, a divider, a count
 * label and a search field. A generated subclass finds these views and passes them to the
 * constructor, which stores each one in a final field. The bound ElroVelViewModel is kept in the
 * viewModel field.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelViewModel;

public abstract class ElroVelFragmentBinding extends ViewDataBinding {

    public ElroVelFragmentBinding(View root, AppCompatTextView txtTitle, Chip chipFirst, Chip chipSecond, Chip chipThird, RecyclerView recyclerItems, View divider, AppCompatTextView txtCount, AppCompatEditText edtSearch) {

        // The third argument reserves two local-field slots that a subclass can use to observe
        // values.
        super(null, root, 2);

        this.txtTitle = txtTitle;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.recyclerItems = recyclerItems;
        this.divider = divider;
        this.txtCount = txtCount;
        this.edtSearch = edtSearch;

    }
    // fields
    public final AppCompatTextView txtTitle;
    public final Chip chipFirst;
    public final Chip chipSecond;
    public final Chip chipThird;
    public final RecyclerView recyclerItems;
    public final View divider;
    public final AppCompatTextView txtCount;
    public final AppCompatEditText edtSearch;

    // variables
    public ElroVelViewModel viewModel;
}
