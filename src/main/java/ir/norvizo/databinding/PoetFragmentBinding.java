/*
 * Abstract base for the poet list screen's binding, exposing the search field and the list and
 * holding the PoetViewModel that the Impl reads.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.poem_style.poem.poet.PoetViewModel;

public abstract class PoetFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchEditText;
    public PoetViewModel mViewModel;

    public PoetFragmentBinding(View _root, RecyclerView recyclerView, AppCompatEditText searchEditText) {
        // No binding component and one local field slot, which the Impl uses to observe the
        // loading-state LiveData.
        super(null, _root, 1);
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
    }
}
