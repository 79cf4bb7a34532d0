/*
 * Wires the item_child_subject layout by mapping three slots (the root LinearLayout, an image and
 * a title) straight into the superclass fields. Construction clears the root's tag, registers the
 * binding on the root and marks it dirty before requesting a rebind. The layout has no variables,
 * so executeBindings only zeroes the flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemChildSubjectBindingImpl extends ItemChildSubjectBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.imgSubject, 1);
        viewIdIndexes.put(R.id.txtSubjectTitle, 2);
    }

    public long dirtyFlags = -1L;

    public ItemChildSubjectBindingImpl(View root) {
        // Three slots: the root in 0 and the two table ids in 1 and 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
    }

    private ItemChildSubjectBindingImpl(View root, Object[] bindings) {
        // Slot 1 (imgSubject) becomes subjectImage, slot 0 subjectLayout and slot 2
        // (txtSubjectTitle) subjectTitle; each cast throws if the layout uses another view type.
        super(root, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.subjectLayout.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs. d() stays true until b() clears it.
                this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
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
        synchronized(this) {
                if(this.dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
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
