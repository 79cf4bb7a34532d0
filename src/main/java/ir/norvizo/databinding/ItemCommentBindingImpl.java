/*
 * Wires a comment item layout with twenty id'd views plus the root. Sixteen of them are passed
 * positionally into the superclass fields, and the rest (layoutMain, layoutBackImages, adminImage,
 * txtAdminDate and the root) are only type-checked. After mapping, the root's tag is cleared, the
 * binding is stored on the root and marked dirty, and a rebind is requested. Since no variables
 * exist, executeBindings only resets the dirty flag that hasPendingBindings reads.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * Slots 1 to 20 follow the id order below; slot 0 is the root, as cast to LinearLayout further
     * down.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.layoutMain, 1);
        viewIdIndexes.put(R.id.layoutBackImages, 2);
        viewIdIndexes.put(R.id.imgProfile, 3);
        viewIdIndexes.put(R.id.txtUserName, 4);
        viewIdIndexes.put(R.id.txtUserDate, 5);
        viewIdIndexes.put(R.id.txtUserMessage, 6);
        viewIdIndexes.put(R.id.btnLike, 7);
        // The id is imgLIke, but its slot 8 feeds the imgLike field.
        viewIdIndexes.put(R.id.imgLIke, 8);
        viewIdIndexes.put(R.id.txtUserLike, 9);
        viewIdIndexes.put(R.id.btnDislike, 10);
        viewIdIndexes.put(R.id.imgDislike, 11);
        viewIdIndexes.put(R.id.txtUserDislike, 12);
        viewIdIndexes.put(R.id.adminLayout, 13);
        viewIdIndexes.put(R.id.adminImage, 14);
        viewIdIndexes.put(R.id.txtAdminDate, 15);
        viewIdIndexes.put(R.id.txtAdminMessage, 16);
        viewIdIndexes.put(R.id.btnAdminLike, 17);
        viewIdIndexes.put(R.id.txtAdminLike, 18);
        viewIdIndexes.put(R.id.btnAdminDisLike, 19);
        viewIdIndexes.put(R.id.txtAdminDislike, 20);
    }

    public long dirtyFlags = -1L;

    public ItemCommentBindingImpl(View root) {
        // 21 slots: twenty table ids plus the root in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, viewIdIndexes));
    }

    private ItemCommentBindingImpl(View root, Object[] bindings) {
        // Example: the first argument, slot 13 (adminLayout), sets adminLayout; the second, slot
        // 19 (btnAdminDisLike), sets btnAdminDislike; the last, slot 4, sets txtUserName. Changing
        // the table means checking every index here.
        super(root, (LinearLayout) bindings[13], (LinearLayoutCompat) bindings[19], (LinearLayoutCompat) bindings[17], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[8], (CircleImageView) bindings[3], (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[4]);
        // views without a field are still checked for their type
        final CircleImageView oldValue = (CircleImageView) bindings[14];
        final LinearLayout oldValue0 = (LinearLayout) bindings[2];
        final LinearLayout oldValue1 = (LinearLayout) bindings[1];
        final TextView oldValue2 = (TextView) bindings[15];
        final LinearLayout oldValue3 = (LinearLayout) bindings[0];
        // Clears the tag on the mapped root before setRootTag stores this binding on the root
        // view.
        oldValue3.setTag((Object) null);
        this.setRootTag(root);
        synchronized(this) {
                // Set to 1 before requestRebind() runs. Only b() clears it within this class.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
                return true;
    }

    @Override
    public final void executeBindings() {
        // Resetting under the lock keeps it ordered with a concurrent invalidateAll; a flag set
        // just after still leaves work pending.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
