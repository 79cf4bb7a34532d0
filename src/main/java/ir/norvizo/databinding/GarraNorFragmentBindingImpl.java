/*
 * Binds a GarraNorViewModel to a progress bar and a user-type label. The constructor maps seven
 * view slots, marks everything dirty with 0x4 and schedules a rebind. setVariable ORs in 0x2 and
 * the state LiveData observer ORs in 0x1. executeBindings takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. mDirtyFlags is the shared state, and
 * every method that touches it does so inside synchronized (this).
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.navaFilters.filterNavabank.garraNor.GarraNorViewModel;
import ir.norvizo.app.utils.DataBindingAdapterKt;

/**
 * Shows a loading state and a user-type label from a GarraNorViewModel. Bits 0x8 to 0x40 only
 * record which label branch was taken.
 */
public class GarraNorFragmentBindingImpl extends GarraNorFragmentBinding  {

    /**
     * Maps view ids that carry no binding expression to slots 3 to 6. Slots 1 and 2 are not in
     * this map; mapBindings fills them from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutInformation, 3);
        sViewsWithIds.put(R.id.btnNewestSound, 4);
        sViewsWithIds.put(R.id.txtPostNumber, 5);
        sViewsWithIds.put(R.id.recyclerItems, 6);
    }

    public final ContentLoadingProgressBar progressLoading;

    public GarraNorFragmentBindingImpl(View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 and 2 are the bound views, and 3 to 6 are
        // the ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private GarraNorFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (AppCompatTextView) bindings[4], (RecyclerView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
        ConstraintLayout layoutInformation = (ConstraintLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressLoading = (ContentLoadingProgressBar) bindings[2];
        // The root (slot 0), progressLoading and txtUserType lose their mapping tags here.
        // setRootTag then tags the root with this binding so it can be found from the view.
        progressLoading.setTag(null);
        txtUserType.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x4 marks a full rebind. The first executeBindings therefore recomputes both the
            // state and the label even before a view model is set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshotting and clearing under the lock means a change flagged during this pass sets
        // bits again and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GarraNorViewModel viewModel = this.viewModel;
        // Starts at 1 and is cleared only when the type is not "qari", so it is meaningful only
        // when bit 0x20 is set.
        int isQari = 1;
        String userTypeText = null;
        ViewState state;
        String userType;
        int isNava;
        // 0x1: state live data changed, 0x2: view model changed, 0x4: full rebind
        if ((dirtyFlags & 7L) != 0L) {
            MutableLiveData stateLiveData;
            if (viewModel != null) {
                stateLiveData = viewModel.getStateLiveData();
            } else {
                stateLiveData = null;
            }
            updateLiveDataRegistration(0, stateLiveData);
            // Null when there is no view model or the LiveData holds no value yet.
            state = stateLiveData != null ? (ViewState) stateLiveData.getValue() : null;
            // The label depends only on the view model. A state-only change (0x1) skips it, while
            // bit 0x2 or 0x4 recomputes it.
            long userTypeFlags = dirtyFlags & 6L;
            if (userTypeFlags != 0L) {
                if (viewModel != null) {
                    userType = viewModel.getType();
                } else {
                    userType = null;
                }
                // Calling equals on the literal is null-safe, so a null type counts as not "nava".
                if ("nava".equals(userType)) {
                    isNava = 1;
                } else {
                    isNava = 0;
                }
                if (userTypeFlags != 0L) {
                    if (isNava != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                isNava = 0;
                userType = null;
            }
        } else {
            isNava = 0;
            userType = null;
            state = null;
        }
        // Bit 0x20 was set just above when the label must be recomputed and the type is not
        // "nava".
        long otherTypeFlags = 0x20L & dirtyFlags;
        String otherTypeText;
        if (otherTypeFlags != 0L) {
            if (!"qari".equals(userType)) {
                isQari = 0;
            }
            if (otherTypeFlags != 0L) {
                dirtyFlags |= isQari != 0 ? 16L : 8L;
            }
            // Example: type "qari" sets 0x10 and picks the first string. A null or any other type
            // sets 0x8 and picks the second, which is what a binding with no view model shows
            // after its first pass.
            otherTypeText = isQari != 0 ? "\u0642\u0631\u0627\u0626\u062a" : "\u0633\u062e\u0646\u0631\u0627\u0646\u06cc";
        } else {
            otherTypeText = null;
        }
        long textFlags = dirtyFlags & 6L;
        if (textFlags != 0L) {
            // When the type is "nava", otherTypeText is null here and the third fixed string is
            // used; otherwise the result of the qari branch is used.
            userTypeText = isNava != 0 ? "\u0646\u0648\u0627" : otherTypeText;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs on any of bits 0x1, 0x2 or 0x4, passing null when no state is available.
            DataBindingAdapterKt.setViewState(progressLoading, state);
        }
        // Skipped on a state-only change, so the label keeps its earlier text.
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(txtUserType, userTypeText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // As in the constructor, 0x4 forces every view to be recomputed on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or from any flagged change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any type other than GarraNorViewModel throws ClassCastException. Null is accepted and
        // renders as if no view model were set.
        viewModel = (GarraNorViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is set before notifying id 6, so the scheduled pass redoes both the LiveData
        // registration and the label for the new view model.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            // Slot 0 is the state LiveData registered in executeBindings; no other slot is
            // registered, so other ids return false.
            case 0 :return onChangeViewModelStateLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStateLiveData(MutableLiveData object, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a LiveData value change. Returning true lets the library schedule a
            // rebind, which reads the new value under bit 0x1.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
