/*
 * Binds the settings bottom sheet, which has no expressions. It locates its views, passes the
 * speed slider and two radio buttons to the base class, and runs a binding cycle with nothing to
 * apply, driven by one pending bit.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import ir.norvizo.R;

public class SettingBottomSheetBindingImpl extends SettingBottomSheetBinding {

    /**
     * Eight views are found by id into slots 1 to 8; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTilte, 1);
        sViewsWithIds.put(R.id.layoutFirstState, 2);
        sViewsWithIds.put(R.id.radioPayState, 3);
        sViewsWithIds.put(R.id.radioFirstStation, 4);
        sViewsWithIds.put(R.id.radioSecondStation, 5);
        sViewsWithIds.put(R.id.txtFirstState, 6);
        sViewsWithIds.put(R.id.txtSecondState, 7);
        sViewsWithIds.put(R.id.playBackSpeedSlider, 8);
    }

    public SettingBottomSheetBindingImpl(View root) {
        // Nine slots: the root plus the eight ids.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private SettingBottomSheetBindingImpl(View root, Object[] bindings) {
        // The slider comes from slot 8 and the radios from slots 4 and 5. The other mapped views,
        // including the radio in slot 3, are not kept.
        super(root
                , (Slider) bindings[8]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and returns true without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing 0x1 is the whole pass, since there are no bindings to apply.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
