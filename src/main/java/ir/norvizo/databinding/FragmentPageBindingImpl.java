/*
 * Binds a page screen to its PageViewModel: the loading-state LiveData drives the progress bar and
 * skeleton layout, and a click on the skeleton asks the model to fetch the page. setVariable and
 * LiveData changes set dirty bits and request a rebind, and executeBindings reads and clears those
 * bits and updates only the views whose bits are set.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.home.HomeViewModel;
import ir.norvizo.app.ui.rows.page.PageViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class FragmentPageBindingImpl extends FragmentPageBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only ids 3 and 4 need lookup by id; slots 0 to 2 are found through binding tags.
        sViewsWithIds.put(R.id.navaItems, 3);
        sViewsWithIds.put(R.id.btnSubject, 4);
    }
    /**
     * Click source 1 routes back to _internalCallbackOnClick on this binding.
     */
    public final OnClickListener mCallback10;

    public FragmentPageBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private FragmentPageBindingImpl(View root, Object[] bindings) {
        super(root
            , (ContentLoadingProgressBar) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            );
        AppCompatButton subjectButton = (AppCompatButton) bindings[4];
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skeletonPageRoot.setTag(null);
        setRootTag(root);
        mCallback10 = new OnClickListener(this, 1);
        synchronized(this) {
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
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The view model is stored for any variableId, and a null value clears it.
        this.mPageViewModel = (PageViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading-state LiveData. A change with fieldId 0 sets bit 0 and
        // returns true, so the base schedules a rebind; anything else returns false.
        if (localFieldId == 0) {
            MutableLiveData pageViewModelViewState = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing under the lock means bits set during this pass
            // trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        MutableLiveData pageViewModelViewState = null;
        ViewState pageViewModelViewStateGetValue = null;
        PageViewModel pageViewModel = mPageViewModel;

        // Any of the three bits (mask 7) rereads the LiveData, because a new view model may return
        // a different one. updateLiveDataRegistration moves the observer to that LiveData, or
        // removes it when the value is null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (pageViewModel != null) {
                    pageViewModelViewState = pageViewModel.getLoadingState();
                }
                updateLiveDataRegistration(0, pageViewModelViewState);

                if (pageViewModelViewState != null) {
                    pageViewModelViewStateGetValue = (ViewState) pageViewModelViewState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, or no value emitted yet, the state passed is null.
            HomeViewModel.bindLoadingState(this.progressBar, pageViewModelViewStateGetValue, this.skeletonPageRoot);
        }
        // Only bit 2, set by construction and invalidateAll, installs the listener. After
        // setVariable the flags are 0x2, and 0x2 & 0x4 is 0, so the existing listener stays.
        if ((dirtyFlags & 0x4L) != 0) {
            this.skeletonPageRoot.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PageViewModel pageViewModel = mPageViewModel;
        // sourceId and the clicked view are ignored; a click before a view model is set does
        // nothing.
        if (pageViewModel != null) {
            pageViewModel.fetchPage();
        }
    }

    // bit 0: viewState changed, bit 1: view model set, bit 2: initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
