package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.navaFilters.subject.SubjectViewModel;

/**
 * Base binding for the subject filter: its search field, the subject list and its view model.
 */
public abstract class SubjectFragmentBinding extends ViewDataBinding {
    public final AppCompatEditText editText;
    public final RecyclerView recyclerSubject;
    public SubjectViewModel viewModel;

    public SubjectFragmentBinding(View _root, AppCompatEditText editText, RecyclerView recyclerSubject) {
        super(null, _root, 0);
        this.editText = editText;
        this.recyclerSubject = recyclerSubject;
    }
}
