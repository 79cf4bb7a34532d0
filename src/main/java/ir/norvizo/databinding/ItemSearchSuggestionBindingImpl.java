/*
 * Binds the three views with ids in a search suggestion row to fields. The static id-to-slot table
 * drives mapBindings. The private constructor casts each slot and hands the views to the
 * superclass, then marks the binding dirty and schedules a rebind. No variables or observable
 * fields are held, so executeBindings only clears the dirty state, and hasPendingBindings reports
 * whether that has happened yet.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemSearchSuggestionBindingImpl extends ItemSearchSuggestionBinding {

    /**
     * Slot 0 is left for the root view and the ids here fill slots 1 to 3, so the size 4 passed to
     * mapBindings must stay one more than the highest slot.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.imgHistoryOrNot, 1);
        viewIdToIndex.put(R.id.txtTitle, 2);
        viewIdToIndex.put(R.id.btnRemoveHistoryItem, 3);
    }

    /**
     * Starts at -1, a non-zero value, so the binding reads as pending. The constructor then sets
     * it to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;
    public ItemSearchSuggestionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdToIndex));
    }

    private ItemSearchSuggestionBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 3
        // (btnRemoveHistoryItem) comes first, then slot 1 (imgHistoryOrNot), then the root in slot
        // 0, then slot 2 (txtTitle).
        super(root, (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        
        suggestionLayout.setTag(null);
        
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1;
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
            dirtyFlags = 1L;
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
    public final boolean onFieldChange(int index, Object dependency, int rebindMask) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
