/*
 * Binds the poem-subject screen to a PoemSubjectViewModel so that a progress bar follows the view
 * model's loading-state LiveData. The constructor maps the inflated views into a slot array and
 * hands the list and search field to the base class. setVariable and LiveData callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes the current ViewState to the progress bar.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectViewModel;
import ir.norvizo.app.utils.DataBindingAdapterKt;

public class PoemSubjectFragmentBindingImpl extends PoemSubjectFragmentBinding {

    /**
     * Only slots 2 and 3 are looked up by view id; slot 0 (root) and slot 1 (progress bar) are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtSearch, 2);
        sViewsWithIds.put(R.id.recyclerSubject, 3);
    }

    public final ContentLoadingProgressBar mProgressBar;

    public PoemSubjectFragmentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PoemSubjectFragmentBindingImpl(View root, Object[] bindings) {
        super(root
                , (RecyclerView) bindings[3]
                , (AppCompatEditText) bindings[2]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mProgressBar = (ContentLoadingProgressBar) bindings[1];
        this.mProgressBar.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // The constructor replaces the field's all-ones initializer with only the initial-pass
            // bit, so the first executeBindings binds once even before any view model is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked, and any value is cast to PoemSubjectViewModel.
        viewModel = (PoemSubjectViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loadingState LiveData registered in executeBindings. Returning true
        // makes the base class schedule a rebind, and other ids are ignored.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under one lock keeps a flag raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoemSubjectViewModel viewModel = this.viewModel;
        ViewState viewModelLoadingStateGetValue = null;
        // For example, a lone LiveData update gives 0x1 & 0x7 = 0x1, so the state is read again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.loadingState
            MutableLiveData viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // Registering again on each pass moves the observer to the current view model's
            // LiveData, and a null view model leaves nothing observed.
            updateLiveDataRegistration(0, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                viewModelLoadingStateGetValue = (ViewState) viewModelLoadingState.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapterKt.bindLoadingState(this.mProgressBar, viewModelLoadingStateGetValue);
        }
    }

    // 0x1: viewModel.loadingState, 0x2: viewModel, 0x4: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
