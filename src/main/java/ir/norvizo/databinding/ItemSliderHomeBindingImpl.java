/*
 * Wraps an inflated home slider row. mapBindings fills a two-slot array with the root and the
 * slider view, and the root becomes rootLayout. The constructor then tags the root with this
 * binding and schedules a rebind. executeBindings has nothing to bind and only resets dirtyFlags,
 * which hasPendingBindings reads.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.appWidget.slider.ui.Slider;

public class ItemSliderHomeBindingImpl extends ItemSliderHomeBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.slider, 1);
    }

    public long dirtyFlags = -1;
    public ItemSliderHomeBindingImpl(View root) {
        // Size 2 covers slot 0 for the root and slot 1 for R.id.slider from the table.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdToIndex));
    }

    private ItemSliderHomeBindingImpl(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[0]);
        
        // The slider has no field but is still checked for its expected type
        Slider slider = (Slider) bindings[1];
        
        // Clears the plain tag on the root before setRootTag stores this binding on it under its
        // own key.
        rootLayout.setTag(null);
        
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
