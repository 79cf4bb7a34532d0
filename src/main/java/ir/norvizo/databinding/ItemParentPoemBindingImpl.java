/*
 * Binding for the parent row. viewIdMap places two child views into slots 1 and 2 of a three-slot
 * array, and the root lands in slot 0 and becomes parentLayout. The dirty flag starts set, so the
 * first frame runs executeBindings. That pass only zeroes the flag, because setVariable and
 * onFieldChange store nothing.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.ExpandableItemIndicator;

public class ItemParentPoemBindingImpl extends ItemParentPoemBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    public ItemParentPoemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private ItemParentPoemBindingImpl(View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0]);
        // Mapped views that are not kept as fields
        AppCompatTextView subjectButton = (AppCompatTextView) bindings[1];
        ExpandableItemIndicator indicator = (ExpandableItemIndicator) bindings[2];
        // The base field is already set by this point, so it can be used to clear the root's tag
        // once mapping is done.
        this.parentLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as accepted while storing nothing, so callers see success for any
     * id.
     */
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
