/*
 * Binds the navigation header layout without binding any data. The constructor finds three child
 * views and the root ConstraintLayout through viewIndexMap, marks the binding dirty and requests a
 * rebind. executeBindings then only clears the dirty flags, which hasPendingBindings reads under
 * the same lock.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.ui.main.MainViewModel;

public class NavHeaderMainBindingArImpl extends NavHeaderMainBinding  {

    public static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        viewIndexMap.put(R.id.btnNightMode, 1);
        viewIndexMap.put(R.id.imgLogo, 2);
        viewIndexMap.put(R.id.txtUserName, 3);
    }
    
    /**
     * Starts with every bit set; the constructor replaces it with 0x2 before its first rebind.
     */
    public long dirtyFlags = -1;

    public NavHeaderMainBindingArImpl(View root) {
        super(0, root, null);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, viewIndexMap);
        androidx.appcompat.widget.AppCompatImageView btnNightMode = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        android.widget.FrameLayout imgLogo = (android.widget.FrameLayout) bindings[2];
        android.widget.TextView txtUserName = (android.widget.TextView) bindings[3];
        
        androidx.constraintlayout.widget.ConstraintLayout layhead = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        layhead.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the entire rebind; no view receives a value.
                dirtyFlags = 0x0L;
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observed fields, so no change reaches this method.
        return false;
    }

    // Accepts the view model variable; nothing in this layout is bound to it.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted, and true is returned.
        MainViewModel model = (MainViewModel) variable;
        return true;
    }
}
