/*
 * Abstract binding that exposes an item layout's root LinearLayout as rootLayout, with no binding
 * component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChildPoemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public ItemChildPoemBinding(View root, LinearLayout linearLayout) {
        super(null, root, 0);
        this.rootLayout = linearLayout;
    }
}
