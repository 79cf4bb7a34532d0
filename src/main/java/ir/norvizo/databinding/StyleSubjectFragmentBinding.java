package ir.norvizo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectViewModel;

/**
 * Base binding for the style subject sheet: one list and its view model.
 */
public abstract class StyleSubjectFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public StyleSubjectViewModel viewModel;

    public StyleSubjectFragmentBinding(View _root, RecyclerView recyclerView) {
        super(null, _root, 1);
        this.recyclerView = recyclerView;
    }
}
