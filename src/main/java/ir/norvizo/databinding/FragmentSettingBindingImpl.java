/*
 * Binds the settings layout: slot 0 is a ScrollView root and slot 1 an AppCompatImageView, and no
 * id table is passed. When bit 0x2 is dirty, executeBindings attaches the one click callback to
 * that image. A click on it pops the navigation back stack.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import ir.norvizo.app.ui.setting.SettingViewModel;
import ir.norvizo.generated.callback.OnClickListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final AppCompatImageView mboundView1;
    // listeners
    public final OnClickListener mCallback55;

    public FragmentSettingBindingImpl(View root) {
        // No id table is passed, so both slots can only be filled through the layout's binding
        // tags; if slot 1 were absent, mboundView1.setTag below would throw NullPointerException.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private FragmentSettingBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        // Clears the image's binding tag now that the view has been captured in a field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The 1 comes back as sourceId in _internalCallbackOnClick; only one callback exists, so
        // that method does not check it.
        mCallback55 = new OnClickListener(this, 1);
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests before attaching the listener, so the
                // first pass always attaches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any non-null argument that is not a SettingViewModel throws ClassCastException;
        // otherwise true is returned and the value is not stored.
        SettingViewModel viewModel = (SettingViewModel) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag set during this pass survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set by construction and by invalidateAll, so the listener is attached again after each
        // full invalidation; a pass with no bits set does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback55);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Navigation.findNavController(callbackArg_0);
        Navigation.findNavController(callbackArg_0);
        // Uses the controller found from the clicked view; Navigation.findNavController throws
        // IllegalStateException if the view is not inside a navigation host.
        Navigation.findNavController(callbackArg_0).popBackStack();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
