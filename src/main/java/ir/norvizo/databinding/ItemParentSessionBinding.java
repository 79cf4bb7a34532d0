/*
 * Base handle for a session row layout, holding its root LinearLayout in a final field that the
 * subclass constructor assigns once.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemParentSessionBinding extends ViewDataBinding {
    public final LinearLayout sessionLayout;

    public ItemParentSessionBinding(View view, LinearLayout sessionLayout) {
        super(null, view, 0);
        this.sessionLayout = sessionLayout;
    }
}
