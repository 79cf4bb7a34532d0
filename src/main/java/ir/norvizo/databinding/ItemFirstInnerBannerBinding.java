/*
 * Abstract binding that exposes a banner item's root ConstraintLayout as rootLayout, with no
 * binding component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFirstInnerBannerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ItemFirstInnerBannerBinding(View root, ConstraintLayout constraintLayout) {
        // Null component and zero observable fields.
        super(null, root, 0);
        this.rootLayout = constraintLayout;
    }

}
