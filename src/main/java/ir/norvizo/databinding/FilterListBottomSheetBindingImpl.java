/*
 * Binds the filter list sheet to a FilterListViewModel. setVariable stores the model, and
 * executeBindings reads its listeners and LiveData, observes each LiveData and hands every current
 * value, the list, the title and the search box to fillFilterListItem. LiveData slots 0 to 5 own
 * bits 0x1 to 0x20, a new model owns 0x40 and invalidateAll owns 0x80. Any set bit causes a
 * complete rebind.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.filterMeetings.filterNavabank.filterList.FilterListViewModel;
import ir.norvizo.app.ui.navaFilters.eulogist.OnEulogistItemClick;
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.OnYearItemClick;
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener;
import ir.norvizo.app.utils.DataBindingAdapterKt;

import java.util.List;

public class FilterListBottomSheetBindingImpl extends FilterListBottomSheetBinding  {

    /**
     * Only the title and search views are found by id; slot 0 is the root and slot 1 is the list
     * kept below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.txtSearch, 3);
    }
    /**
     * The list passed to the adapter on each pass; the parent class does not hold it, so it is
     * kept here.
     */
    public final RecyclerView mboundView1;

    public FilterListBottomSheetBindingImpl(View root) {
        // Four slots: root LinearLayout at 0, list at 1, title at 2, search box at 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private FilterListBottomSheetBindingImpl(View root, Object[] bindings) {
        super(root
            , (TextView) bindings[2]
            , (AppCompatEditText) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Starts with only the invalidate bit 0x80 so the first scheduled pass reads the
                // model; this replaces the all-ones initializer.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores the value for any variableId; another type throws ClassCastException, and null is
        // stored, so the next pass hands nulls to the adapter.
        this.mViewModel = (FilterListViewModel) variable;
        synchronized(this) {
            // 0x40 records the model swap so the next pass re-registers the LiveData observers on
            // the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYearEvent((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubjectListEvent((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelYearListEvent((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEulogistEvent((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSubjectEvent((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelEulogistListEvent((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers follow one rule. When fieldId is 0, meaning the LiveData value changed, a
     * handler ORs its own bit under the lock and returns true so the parent schedules a rebind.
     * Slot 0 maps to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20. Any other fieldId
     * leaves the flags alone.
     */
    private boolean onChangeViewModelYearEvent(MutableLiveData ViewModelYearEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubjectListEvent(MutableLiveData ViewModelSubjectListEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearListEvent(MutableLiveData ViewModelYearListEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEulogistEvent(MutableLiveData ViewModelEulogistEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubjectEvent(MutableLiveData ViewModelSubjectEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEulogistListEvent(MutableLiveData ViewModelEulogistListEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a change that arrives during this pass sets a bit
            // again and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read into a local so the whole pass uses one model even if setVariable runs meanwhile.
        FilterListViewModel viewModel = mViewModel;
        // 0xff covers all eight bits. Example: if only the year list fires, dirtyFlags is 0x4, 0x4
        // & 0xff is 4, and every value below is reread and sent again.
        long changedFlags = dirtyFlags & 0xffL;
        List viewModelSubjectListEventValue = null;
        List viewModelEulogistListEventValue = null;
        List viewModelYearListEventValue = null;
        String viewModelYearEventValue = null;
        OnSubjectItemClickListener viewModelOnSubjectItemClick = null;
        String viewModelSubjectEventValue = null;
        OnEulogistItemClick viewModelOnEulogistItemClick = null;
        List viewModelEulogistEventValue = null;
        OnYearItemClick viewModelOnYearItemClick = null;

        if (changedFlags != 0L) {
            MutableLiveData viewModelYearEvent = null;
            MutableLiveData viewModelSubjectListEvent = null;
            MutableLiveData viewModelYearListEvent = null;
            MutableLiveData viewModelEulogistEvent = null;
            MutableLiveData viewModelSubjectEvent = null;
            MutableLiveData viewModelEulogistListEvent = null;
            // With no model, every LiveData stays null and the adapter receives null lists,
            // strings and listeners.
            if (viewModel != null) {
                viewModelOnSubjectItemClick = viewModel.getOnSubjectItemClickListener();
                viewModelYearEvent = viewModel.getType();
                viewModelSubjectListEvent = viewModel.getSubjectList();
                viewModelOnYearItemClick = viewModel.getOnYearItemClick();
                viewModelYearListEvent = viewModel.getYearList();
                viewModelOnEulogistItemClick = viewModel.getEulogistItemClickListener();
                viewModelSubjectEvent = viewModel.getContentType();
                viewModelEulogistListEvent = viewModel.getEulogistList();
            }
            // Observes each LiveData under the slot that onFieldChange switches on; registering
            // null drops the observer left from an earlier model.
            updateLiveDataRegistration(0, viewModelYearEvent);
            updateLiveDataRegistration(1, viewModelSubjectListEvent);
            updateLiveDataRegistration(2, viewModelYearListEvent);
            updateLiveDataRegistration(3, viewModelEulogistEvent);
            updateLiveDataRegistration(4, viewModelSubjectEvent);
            updateLiveDataRegistration(5, viewModelEulogistListEvent);
            // Each value is cast to the type the adapter takes; a LiveData holding another type
            // throws ClassCastException here.
            viewModelYearEventValue = viewModelYearEvent != null ? (String) viewModelYearEvent.getValue() : null;
            viewModelSubjectListEventValue = viewModelSubjectListEvent != null ? (List) viewModelSubjectListEvent.getValue() : null;
            viewModelYearListEventValue = viewModelYearListEvent != null ? (List) viewModelYearListEvent.getValue() : null;
            viewModelEulogistEventValue = viewModelEulogistEvent != null ? (List) viewModelEulogistEvent.getValue() : null;
            viewModelSubjectEventValue = viewModelSubjectEvent != null ? (String) viewModelSubjectEvent.getValue() : null;
            viewModelEulogistListEventValue = viewModelEulogistListEvent != null ? (List) viewModelEulogistListEvent.getValue() : null;
        }
        if (changedFlags != 0L) {
            // Runs only when a bit was set, using the values gathered above, and passes the list,
            // title and search views with them.
            DataBindingAdapterKt.fillFilterListItem(mboundView1, viewModelSubjectListEventValue, viewModelEulogistListEventValue, viewModelYearListEventValue, viewModelYearEventValue, titleText, viewModelOnSubjectItemClick, searchEdit, viewModelSubjectEventValue, viewModelOnEulogistItemClick, viewModelEulogistEventValue, viewModelOnYearItemClick);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
