package ir.norvizo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.style.styleFilterList.StyleFilterListViewModel;

/**
 * Base binding for the style filter list: one list and its view model.
 */
public abstract class StyleFilterListFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public StyleFilterListViewModel viewModel;

    public StyleFilterListFragmentBinding(View _root, RecyclerView recyclerView) {
        super(null, _root, 3);
        this.recyclerView = recyclerView;
    }
}
