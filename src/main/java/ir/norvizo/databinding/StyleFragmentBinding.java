package ir.norvizo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.style.StyleViewModel;

/**
 * Base binding for the style home screen: one list of home items and its view model.
 */
public abstract class StyleFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public StyleViewModel viewModel;

    public StyleFragmentBinding(View _root, RecyclerView recyclerView) {
        super(null, _root, 0);
        this.recyclerView = recyclerView;
    }
}
