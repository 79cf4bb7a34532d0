/*
 * Concrete binding for a slider item whose root AspectRatioFrameLayout is exposed as rootLayout;
 * the thumbnail, progress bar and play icon are found by id in slots 1 to 3. Rebinding only clears
 * dirtyFlags, and setVariable returns false for every variable.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemVideoSliderBindingImpl extends ItemVideoSliderBinding  {

    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.thumbnailSrc, 1);
        viewIds.put(R.id.progressBar, 2);
        viewIds.put(R.id.imgPlay, 3);
    }
    public long dirtyFlags = -1L;

    public ItemVideoSliderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }
    private ItemVideoSliderBindingImpl(View root, Object[] bindings) {
        super(root
            , (androidx.media3.ui.AspectRatioFrameLayout) bindings[0]
            );
        AppCompatImageView imgPlay = (AppCompatImageView) bindings[3];
        ProgressBar progressBar = (ProgressBar) bindings[2];
        ImageView thumbnailSrc = (ImageView) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Pending state uses bit 0x4, and invalidateAll sets the same bit; any non-zero
                // value counts as pending.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is recognized, unlike the sibling bindings
        // that return true.
        return false;
    }
}
