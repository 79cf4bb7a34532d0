package ir.norvizo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.style.styleList.StyleListViewModel;

/**
 * Base binding for a style's item list: one list and its view model.
 */
public abstract class StyleListFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public StyleListViewModel viewModel;

    public StyleListFragmentBinding(View _root, RecyclerView recyclerView) {
        super(null, _root, 0);
        this.recyclerView = recyclerView;
    }
}
