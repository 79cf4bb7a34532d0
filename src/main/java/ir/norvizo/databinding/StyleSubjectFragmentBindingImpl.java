/*
 * Binds a style subject view model to one RecyclerView and rebuilds the list as an expandable,
 * grouped list when the view model or its subjects change. setVariable and invalidateAll set bits
 * in mDirtyFlags and request a rebind, and onFieldChange sets a bit and returns true.
 * executeBindings then takes and clears those bits under the object's lock and does the work. It
 * also registers the subjects LiveData in local slot 0, which is how later updates come back
 * through onFieldChange.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.List;

import ir.norvizo.BR;
import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectAdapter;
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectViewModel;
import ir.norvizo.domain.model.Subject;

public class StyleSubjectFragmentBindingImpl extends StyleSubjectFragmentBinding {

    /**
     * Maps each needed view id to its slot in the array that mapBindings returns, and only
     * recyclerView is listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // bit 0x1: view model set, bit 0x2: initial binding, bit 0x4: subjects changed
    private long mDirtyFlags = -1L;

    private RecyclerViewExpandableItemManager mExpandableItemManager;

    public StyleSubjectFragmentBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private StyleSubjectFragmentBindingImpl(View root, Object[] bindings) {
        // The casts throw unless slot 1 holds a RecyclerView and the root is a ConstraintLayout,
        // and setRootTag then stores this binding on the root.
        super(root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns instead of OR-ing, so any pending 0x1 or 0x4 bits are dropped. That
            // does no harm, because 0x2 alone passes the 0x7 test in executeBindings and rebuilds
            // everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // Any other variable id returns false and changes nothing. A null view model is
            // accepted, gives null subjects, and so leaves the list as it was.
            this.viewModel = (StyleSubjectViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's subjects.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Returning true makes the base class schedule a rebind. For example, a new
                // subjects value gives flags 0x4, and 0x4 & 0x7 is nonzero, so the list is
                // rebuilt.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a change that lands while binding
            // runs sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MutableLiveData<List<Subject>> subjects = viewModel != null ? viewModel.getSubjects() : null;
        // This runs on every pass, so slot 0 always follows whichever subjects LiveData the
        // current view model holds.
        updateLiveDataRegistration(0, subjects);
        List<Subject> subjectsValue = subjects != null ? subjects.getValue() : null;
        // Each subject is a group whose sub-subjects open as a grid under it.
        if ((dirtyFlags & 0x7L) != 0 && subjectsValue != null) {
            // A null subjects value skips this whole block and keeps the old adapter. Otherwise
            // the previous manager is released before a new one replaces it.
            if (mExpandableItemManager != null) {
                mExpandableItemManager.release();
            }
            RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
            mExpandableItemManager = expandableItemManager;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(expandableItemManager.createWrappedAdapter(new StyleSubjectAdapter(recyclerView.getContext(), subjectsValue)));
            expandableItemManager.attachRecyclerView(recyclerView);
        }
    }
}
