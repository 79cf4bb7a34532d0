/*
 * Concrete data binding for the style filter list: it observes three LiveData values from
 * StyleFilterListViewModel (the list type, the subjects and the style creators) and rebuilds the
 * list's layout manager and adapter from them. A change in any of the three reaches onFieldChange,
 * sets bit 0x4 and schedules executeBindings, which rereads all three values. The list type picks
 * the form: an expandable linear list of subjects, or a three-column grid of creators. With any
 * other type, or with no data yet, the list keeps whatever adapter it had.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.List;

import ir.norvizo.BR;
import ir.norvizo.R;
import ir.norvizo.app.ui.poem_style.style.styleFilterList.StyleFilterListViewModel;
import ir.norvizo.app.ui.poem_style.style.subject.StyleSubjectAdapter;
import ir.norvizo.app.ui.poem_style.style.talriLia.GridEulogistCreatorAdapter;
import ir.norvizo.domain.model.Eulogist;
import ir.norvizo.domain.model.Subject;

public class StyleFilterListFragmentBindingImpl extends StyleFilterListFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // bit 0x1: view model set, bit 0x2: initial binding, bit 0x4: a list or the list type changed
    private long mDirtyFlags = -1L;

    // The expandable manager attached to the list while the subject list type is shown.
    private RecyclerViewExpandableItemManager mExpandableItemManager;

    public StyleFilterListFragmentBindingImpl(View root) {
        // Slot 0 is the root; the ids in sViewsWithIds take slots 1 to 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private StyleFilterListFragmentBindingImpl(View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            this.viewModel = (StyleFilterListViewModel) variable;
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
        // Slots 0 to 2: the list type, the subjects and the style creators.
        if (localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each pass reads the LiveData objects from the current view model, so a newly set view
        // model is observed from here on.
        MutableLiveData<String> listType = viewModel != null ? viewModel.getListType() : null;
        // StyleFilterObserver puts the subjects in itemsLiveData and the style creators in loadingLiveData.
        MutableLiveData<Object> subjects = viewModel != null ? viewModel.getItemsLiveData() : null;
        MutableLiveData<Object> creators = viewModel != null ? viewModel.getLoadingLiveData() : null;
        // Registering before the early return keeps the observers pointed at the current view
        // model's LiveData, even on a pass that changes nothing; a null unregisters the slot.
        // Updates arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, listType);
        updateLiveDataRegistration(1, subjects);
        updateLiveDataRegistration(2, creators);
        // A non-null listType means a view model is set, so subjects and creators were also read
        // from it.
        if ((dirtyFlags & 0x7L) == 0 || listType == null) return;
        if ("subject_style".equals(listType.getValue()) && subjects.getValue() != null) {
            // The previous manager is released before a new one takes over the list.
            if (mExpandableItemManager != null) mExpandableItemManager.release();
            // Passing null saved state starts the new manager without the previous one's expanded
            // groups, and this happens on every pass that reaches this branch.
            RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
            mExpandableItemManager = expandableItemManager;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(expandableItemManager.createWrappedAdapter(new StyleSubjectAdapter(recyclerView.getContext(), (List<Subject>) subjects.getValue())));
            expandableItemManager.attachRecyclerView(recyclerView);
        } else if ("style_creator".equals(listType.getValue()) && creators.getValue() != null) {
            GridEulogistCreatorAdapter creatorAdapter = new GridEulogistCreatorAdapter();
            creatorAdapter.setItems((List<Eulogist>) creators.getValue());
            // Three columns: seven creators, for example, lay out as rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            recyclerView.setAdapter(creatorAdapter);
        }
    }
}
