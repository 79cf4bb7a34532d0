/*
 * Keeps the poet list screen's progress bar in step with the PoetViewModel's loading-state
 * LiveData. The constructor looks up the views, passes the list and search field up, and schedules
 * a first pass. setVariable marks bit 0x2 and LiveData callbacks mark bit 0x1 before asking for a
 * rebind. executeBindings swaps the flags out under the lock, re-reads the LiveData and hands its
 * ViewState to the progress bar.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.poem_style.poem.poet.PoetViewModel;
import ir.norvizo.app.utils.DataBindingAdapterKt;

public class PoetFragmentBindingImpl extends PoetFragmentBinding {

    /**
     * Slots 2 and 3 come from view ids; the root in slot 0 and the progress bar in slot 1 are not
     * listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtSearch, 2);
        sViewsWithIds.put(R.id.recyclerPoet, 3);
    }

    public final ContentLoadingProgressBar mProgressBar;

    public PoetFragmentBindingImpl(View root) {
        // Four slots, one past the highest index used (3).
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PoetFragmentBindingImpl(View root, Object[] bindings) {
        super(root
                , (RecyclerView) bindings[3]
                , (AppCompatEditText) bindings[2]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mProgressBar = (ContentLoadingProgressBar) bindings[1];
        this.mProgressBar.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Bit 0x4 forces a complete first pass whether or not a view model has been set yet.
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
        // Whatever object arrives is cast to PoetViewModel, whatever the variable id.
        mViewModel = (PoetViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change on local field 0, the loadingState LiveData, marks 0x1 and returns true so
        // a rebind follows.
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
            // The snapshot and the reset are done together so an update flagged mid-pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoetViewModel viewModel = mViewModel;
        ViewState viewModelLoadingStateGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.loadingState
            MutableLiveData viewModelLoadingState = null;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // This observes the current view model's LiveData, so replacing the view model moves
            // the observer along with it.
            updateLiveDataRegistration(0, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                viewModelLoadingStateGetValue = (ViewState) viewModelLoadingState.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The state passed here is null when there is no view model or the LiveData holds no
            // value yet.
            DataBindingAdapterKt.bindLoadingState(this.mProgressBar, viewModelLoadingStateGetValue);
        }
    }

    // 0x1: viewModel.loadingState, 0x2: viewModel, 0x4: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
