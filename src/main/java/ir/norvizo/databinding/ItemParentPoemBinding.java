/*
 * Base handle for a parent row layout, exposing its root ConstraintLayout as a final field that a
 * subclass constructor sets once.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemParentPoemBinding extends ViewDataBinding {
    public final ConstraintLayout parentLayout;

    public ItemParentPoemBinding(View view, ConstraintLayout parentLayout) {
        super(null, view, 0);
        this.parentLayout = parentLayout;
    }
}
