/*
 * Binds a person-rows screen to its PersonRowViewModel: the personRows LiveData fills the list
 * through PersonRowViewModel.setupRows, and the loading-state LiveData drives the progress bar.
 * Each source has its own dirty bit, so a change in one redoes only its half of executeBindings,
 * while setting the view model or invalidating redoes both. The list and progress views are fields
 * of this class; only the no-items text lives in the base.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.eulogist.rows.OnPersonRowItemClickListener;
import ir.norvizo.app.ui.eulogist.rows.PersonRowViewModel;
import ir.norvizo.app.utils.DataBindingAdapterKt;
import ir.norvizo.domain.model.RowPerson;

import java.util.List;

public class FragmentPersonRowBindingImpl extends FragmentPersonRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the no-items text is found by id; slots 1 and 2 come from binding tags.
        sViewsWithIds.put(R.id.txtNoItem, 3);
    }
    public final RecyclerView mboundView1;
    public final ContentLoadingProgressBar mboundView2;

    public FragmentPersonRowBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private FragmentPersonRowBindingImpl(View root, Object[] bindings) {
        // Slots: root FrameLayout 0, list 1, progress bar 2, no-items text 3.
        super(root
            , (AppCompatTextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ContentLoadingProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Bit 3 marks the first pass, so both halves of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Stored for any variableId; bit 2 lies in both masks 0xd and 0xe, so both halves rerun on
        // the next pass.
        this.mPersonRowViewModel = (PersonRowViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is personRows and field 1 is the loading state. Each sets its own bit on
        // fieldId 0 and returns true so the base requests a rebind; any other combination returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                MutableLiveData personRowViewModelViewState = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
        } else {
            MutableLiveData personRowViewModelPersonRows = (MutableLiveData) object;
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
        // Taking a snapshot and clearing under the lock means changes that arrive during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState personRowViewModelViewStateGetValue = null;
        PersonRowViewModel personRowViewModel = mPersonRowViewModel;
        RowPerson personRowViewModelPersonRowsGetValue = null;
        MutableLiveData personRowViewModelPersonRows = null;
        RowPerson.NavaItems personRowViewModelPersonRowsNavaItems = null;
        List AdapterUtilsKtSetupRowsItems = null;
        OnPersonRowItemClickListener personRowViewModelItemClickListener = null;
        MutableLiveData personRowViewModelViewState = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xd is bits 0, 2 and 3: a personRows change, a new view model or a full
                // pass. Example: when personRows emits, the flags become 0x1; 0x1 & 0xd is 1, so
                // the rows rebind, while 0x1 & 0xe is 0 and the progress bar is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (personRowViewModel != null) {
                            personRowViewModelItemClickListener = personRowViewModel.getItemClickListener();
                            personRowViewModelPersonRows = personRowViewModel.personRows;
                        }
                        // Registering on every pass moves the observer to the current view model's
                        // LiveData; a null value removes it.
                        updateLiveDataRegistration(0, personRowViewModelPersonRows);


                        if (personRowViewModelPersonRows != null) {
                            personRowViewModelPersonRowsGetValue = (RowPerson) personRowViewModelPersonRows.getValue();
                        }


                        // The chain of value, getNavaItems and getItems stops at the first null
                        // and leaves the list null, which setupRows then receives.
                        if (personRowViewModelPersonRowsGetValue != null) {
                            personRowViewModelPersonRowsNavaItems = personRowViewModelPersonRowsGetValue.getNavaItems();
                        }


                        if (personRowViewModelPersonRowsNavaItems != null) {
                            AdapterUtilsKtSetupRowsItems = personRowViewModelPersonRowsNavaItems.getItems();
                        }
                }
                // Mask 0xe is bits 1, 2 and 3, so a loading-state change alone (0x2) reaches only
                // this half.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (personRowViewModel != null) {
                            personRowViewModelViewState = personRowViewModel.getLoadingState();
                        }
                        updateLiveDataRegistration(1, personRowViewModelViewState);


                        if (personRowViewModelViewState != null) {
                            personRowViewModelViewStateGetValue = (ViewState) personRowViewModelViewState.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The listener and the list both come from the view model; with no view model both are
            // null.
            PersonRowViewModel.setupRows(this.mboundView1, AdapterUtilsKtSetupRowsItems, personRowViewModelItemClickListener, this.noItemText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes null when there is no view model or no state value yet.
            DataBindingAdapterKt.bindLoadingState(this.mboundView2, personRowViewModelViewStateGetValue);
        }
    }

    // bit 0: personRows changed, bit 1: viewState changed, bit 2: view model set, bit 3: initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
