/*
 * Exposes the root LinearLayout of a home slider row as its only field, set once by the subclass;
 * nothing is data-bound.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSliderHomeBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public ItemSliderHomeBinding(View root, LinearLayout rootLayout) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
    }
}
