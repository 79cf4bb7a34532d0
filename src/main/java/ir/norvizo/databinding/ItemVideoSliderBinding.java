/*
 * Base binding that keeps only the root AspectRatioFrameLayout as rootLayout and passes zero local
 * fields and no binding component to ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;

public abstract class ItemVideoSliderBinding extends ViewDataBinding {
    public final AspectRatioFrameLayout rootLayout;

    public ItemVideoSliderBinding(View _root,
                                             AspectRatioFrameLayout rootLayout) {
        super(null, _root, 0);
        this.rootLayout = rootLayout;
    }
}
