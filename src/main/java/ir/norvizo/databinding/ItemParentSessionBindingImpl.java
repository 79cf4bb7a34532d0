/*
 * Binding for a session row. mapBindings fills a four-slot array using viewIdMap: slot 0 holds the
 * root LinearLayout that becomes sessionLayout, and slots 1 to 3 hold the number text, the button
 * text and the indicator. The constructor then registers the binding on the root, sets the dirty
 * bit and requests a rebind; invalidateAll repeats those last two steps later.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.ExpandableItemIndicator;

public class ItemParentSessionBindingImpl extends ItemParentSessionBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * The -1L initializer runs before the constructor body, which then overwrites it with 1; any
     * nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public ItemParentSessionBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private ItemParentSessionBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0]);
        // Mapped views that are not kept as fields
        AppCompatTextView sessionButton = (AppCompatTextView) bindings[2];
        ExpandableItemIndicator indicator = (ExpandableItemIndicator) bindings[3];
        AppCompatTextView numberText = (AppCompatTextView) bindings[1];
        this.sessionLayout.setTag(null);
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
        // Reads the flag under the same lock the writers use, so a write made on one thread is
        // seen by a read on another.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIdMap= new SparseIntArray() ;
        viewIdMap.put(R.id.txtNumber, 1);
        viewIdMap.put(R.id.BtnSessionParent, 2);
        viewIdMap.put(R.id.indicator, 3);
    }
}
