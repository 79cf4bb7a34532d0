/*
 * Wires a list-item layout, a LinearLayout root holding a RecyclerView, without keeping either
 * view in a field and without declaring variables. The public constructor maps two slots from the
 * one-entry id table. The private one checks view types, clears the root's tag, registers the
 * binding on the root and requests a rebind. executeBindings later only zeroes the dirty flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class ItemChildListSubjectBindingImpl extends ItemChildListSubjectBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.recyclerChildSubjects, 1);
    }

    public long dirtyFlags = -1L;

    public ItemChildListSubjectBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndexes));
    }

    private ItemChildListSubjectBindingImpl(View root, Object[] bindings) {
        // Zero observable fields and no binding component, given in the superclass's reordered
        // parameter order.
        super(0, root, null);
        // views without a field are still checked for their type
        final RecyclerView recyclerView = (RecyclerView) bindings[1];
        final LinearLayout oldValue = (LinearLayout) bindings[0];
        oldValue.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs. Within this class only b() clears it.
                this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Taken under the same lock that hasPendingBindings and executeBindings use; calling this
        // again while a rebind is pending only leaves the flag at 1.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings runs.
        synchronized(this) {
                if(this.dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
                return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
