/*
 * Abstract binding that stores a background image and a RecyclerView in final fields, set once by
 * the constructor, and holds the bound PoemViewModel in viewModel.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.poem_style.poem.PoemViewModel;

public abstract class PoemFragmentBinding extends ViewDataBinding {

    public PoemFragmentBinding(View root, AppCompatImageView imgBackground, RecyclerView recyclerItems) {

        // Zero local-field slots, so no value can be observed through this binding.
        super(null, root, 0);

        this.imgBackground = imgBackground;
        this.recyclerItems = recyclerItems;

    }
    // fields
    public final AppCompatImageView imgBackground;
    public final RecyclerView recyclerItems;

    // variables
    public PoemViewModel viewModel;
}
