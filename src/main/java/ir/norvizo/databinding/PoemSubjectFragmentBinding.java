/*
 * Abstract binding that keeps a RecyclerView and a search field in final fields, set once by the
 * constructor, and the bound PoemSubjectViewModel in viewModel.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectViewModel;

public abstract class PoemSubjectFragmentBinding extends ViewDataBinding {

    public PoemSubjectFragmentBinding(View root, RecyclerView recyclerItems, AppCompatEditText edtSearch) {

        // One local-field slot is reserved for a subclass to observe a value.
        super(null, root, 1);

        this.recyclerItems = recyclerItems;
        this.edtSearch = edtSearch;

    }
    // fields
    public final RecyclerView recyclerItems;
    public final AppCompatEditText edtSearch;

    // variables
    public PoemSubjectViewModel viewModel;
}
