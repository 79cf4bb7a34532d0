package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class ItemChildListSubjectBindingImpl extends ItemChildListSubjectBinding {

    /**
     * Slot 1 is the RecyclerView. Slot 0, the root LinearLayout, is not listed.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.recyclerChildSubjects, 1);
    }

    public long dirtyFlags = -1L;

    public ItemChildListSubjectBindingImpl(View root) {
        // 2 covers root slot 0 plus the single mapped slot 1.
        this(root, ViewDataBinding.g(root, 2, viewIdIndexes));
    }

    private ItemChildListSubjectBindingImpl(View root, Object[] bindings) {
        // Passes zero local fields and a null component, which matches h() always returning false.
        super(0, root, null);
        // views without a field are still checked for their type
        final RecyclerView recyclerView = (RecyclerView) bindings[1];
        final LinearLayout oldValue = (LinearLayout) bindings[0];
        oldValue.setTag((Object) null);
        this.l(root);
        synchronized(this) {
                // Set to 1 before j() runs. Within this class only b() clears it.
                this.dirtyFlags = 0x1L;
        }
        this.j();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
                // Read under the same lock that b() writes with, so a clear made on another thread
                // is seen here.
                if(this.dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m(Object variable) {
                // Accepts any variable without storing it, so setting a variable never fails.
                return true;
    }

    @Override
    public final void b() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
