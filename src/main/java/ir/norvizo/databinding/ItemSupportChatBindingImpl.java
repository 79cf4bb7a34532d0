/*
 * Binds a support chat row. The table gives ten ids slots 1 to 10, and mapBindings returns them
 * with the root at slot 0 in an eleven-slot array. The constructor passes eight views to the
 * superclass and casts two more into locals. It finishes by tagging the root with this binding and
 * queuing a rebind that binds nothing and only clears dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemSupportChatBindingImpl extends ItemSupportChatBinding {

    /**
     * Slots 1 to 5 hold layoutUserAnswer and the user views, and slots 6 to 10 hold
     * layoutSupportAnswer and the admin views.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.layoutUserAnswer, 1);
        viewIdToIndex.put(R.id.imgUser, 2);
        viewIdToIndex.put(R.id.txtUserName, 3);
        viewIdToIndex.put(R.id.txtDate, 4);
        viewIdToIndex.put(R.id.txtDescription, 5);
        viewIdToIndex.put(R.id.layoutSupportAnswer, 6);
        viewIdToIndex.put(R.id.imgAdmin, 7);
        viewIdToIndex.put(R.id.txtAdminName, 8);
        viewIdToIndex.put(R.id.txtAdminDate, 9);
        viewIdToIndex.put(R.id.txtAdminDescription, 10);
    }

    public long dirtyFlags = -1;
    public ItemSupportChatBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdToIndex));
    }

    private ItemSupportChatBindingImpl(View root, Object[] bindings) {
        // layoutSupportAnswer (slot 6) is cast to LinearLayout and layoutUserAnswer (slot 1) to
        // ConstraintLayout. If the layout gives either a different type, the cast throws
        // ClassCastException during construction.
        super(root, (CircleImageView) bindings[2],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        
        // Views without a field are still checked for their expected type
        CircleImageView adminImage = (CircleImageView) bindings[7];
        TextView adminNameText = (TextView) bindings[8];
        
        ((LinearLayout) bindings[0]).setTag(null);
        // The root is a LinearLayout. setRootTag stores this binding on it so the binding can be
        // looked up from the view.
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
