/*
 * Binds a banner item whose root ConstraintLayout holds a slider, and the binding has no data
 * variables. The public constructor collects the views through mapBindings, and the private one
 * hands the root to the base class. The remaining methods only set, clear or test dirtyFlags under
 * the instance lock.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.appWidget.autoimageslider.SliderView;

public class ItemFirstInnerBannerBindingImpl extends ItemFirstInnerBannerBinding {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so bannerSlider
     * takes slot 1 and the array size is 2.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    public ItemFirstInnerBannerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }

    private ItemFirstInnerBannerBindingImpl(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0]);
        // the slider is only type-checked, it is not kept as a field
        SliderView bannerSlider = (SliderView) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Overwrites the -1 initializer. requestRebind then schedules a pass that ends in
            // executeBindings resetting this to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bannerSlider, 1);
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
            if (dirtyFlags == 0) return false;
        }
        return true;
    }


    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }

}
