/*
 * Abstract binding that keeps the layoutContainer LinearLayout in a final field; it has no view
 * model and reserves no local-field slots.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PoemDynamicAdapterBinding extends ViewDataBinding {

    public PoemDynamicAdapterBinding(View root, LinearLayout layoutContainer) {

        super(null, root, 0);

        this.layoutContainer = layoutContainer;

    }
    // fields
    public final LinearLayout layoutContainer;
}
