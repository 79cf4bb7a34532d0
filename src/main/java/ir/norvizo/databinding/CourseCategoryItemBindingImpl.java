/*
 * Concrete item binding that maps a two-slot view array. The root LinearLayout at slot 0 becomes
 * layout, while the subject button at slot 1 is only cast and not kept. Construction stores this
 * binding as the root's tag, sets dirty bit 0x1 and schedules a rebind. executeBindings only
 * clears the flag, and invalidateAll sets bit 0x1 again.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class CourseCategoryItemBindingImpl extends CourseCategoryItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.btnSubject, 1);
    }

    public CourseCategoryItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private CourseCategoryItemBindingImpl(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[0]);
        LinearLayout subjectButton = (LinearLayout) bindings[1];
        // layout is the root itself. Clearing its tag here and then calling setRootTag leaves this
        // binding as the root's tag.
        this.layout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without a cast, so every setVariable call reports success.
        return true;
    }
}
