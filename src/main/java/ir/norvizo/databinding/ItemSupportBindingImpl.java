/*
 * Creates a support item binding by mapping four ids to slots 1 to 4 of a five-slot array, with
 * the root at slot 0, then passing three text views up as fields. After construction the root
 * carries this binding, and a rebind is queued that only resets dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemSupportBindingImpl extends ItemSupportBinding {

    /**
     * R.id.state (slot 2) and R.id.txtState (slot 3) are different views; only txtState becomes
     * the stateText field.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.txtTitle, 1);
        viewIdToIndex.put(R.id.state, 2);
        viewIdToIndex.put(R.id.txtState, 3);
        viewIdToIndex.put(R.id.txtDate, 4);
    }

    public long dirtyFlags = -1;
    public ItemSupportBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdToIndex));
    }

    private ItemSupportBindingImpl(View root, Object[] bindings) {
        // The order here is date, state, title: txtDate from slot 4, txtState from slot 3 and
        // txtTitle from slot 1, matching the superclass parameters.
        super(root, (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        
        // The state view has no field but is still checked for its expected type
        TextView stateView = (TextView) bindings[2];
        
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Sets the flag back to 1 and queues another pass, which again only clears it.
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
