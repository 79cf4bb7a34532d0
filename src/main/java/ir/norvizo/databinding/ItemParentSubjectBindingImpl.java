/*
 * Binding for a subject row. Two child ids map to slots 1 and 2, the root in slot 0 becomes
 * subjectLayout, and a single dirty bit records whether a binding pass is owed. executeBindings
 * clears the bit without touching any view, and invalidateAll sets it again and schedules another
 * pass.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.ExpandableItemIndicator;

public class ItemParentSubjectBindingImpl extends ItemParentSubjectBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemParentSubjectBindingImpl(View view) {
        // Three slots: the root plus the two ids in viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private ItemParentSubjectBindingImpl(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0]);
        // Mapped views that are not kept as fields
        AppCompatTextView subjectButton = (AppCompatTextView) bindings[1];
        ExpandableItemIndicator indicator = (ExpandableItemIndicator) bindings[2];
        this.subjectLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass; when it runs, executeBindings clears the bit set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base was built with zero local fields, so no observables are registered and there is
     * never a change to act on.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIdMap= new SparseIntArray() ;
        viewIdMap.put(R.id.btnSubjectParent, 1);
        viewIdMap.put(R.id.indicator, 2);
    }
}
