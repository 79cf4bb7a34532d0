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
        // Passes no id table. Slot 0 is the root and slot 1 the image view, which size 2 covers.
        this(root, ViewDataBinding.g(root, 2, null));
    }
    private FragmentSettingBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        l(root);
        // Created in the constructor so the listener exists whenever b() finds bit 0x2 pending and
        // attaches it.
        mCallback55 = new OnClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        j();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(Object variable)  {
        SettingViewModel viewModel = (SettingViewModel) variable;
        return true;
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then applies them outside it. The click listener
     * is attached only on a pass where bit 0x2 was set, which the constructor sets.
     */
    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback55);
        }
    }

    /**
     * Ignores sourceId, so every click routed here runs the same navigation calls.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        Navigation.a(callbackArg_0);
        Navigation.a(callbackArg_0);
        Navigation.a(callbackArg_0).q();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
