/*
 * Base handle for a subject row layout, keeping its root ConstraintLayout in a final field that
 * subclasses set once while constructing.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemParentSubjectBinding extends ViewDataBinding {
    public final ConstraintLayout subjectLayout;

    public ItemParentSubjectBinding(View view, ConstraintLayout subjectLayout) {
        super(null, view, 0);
        this.subjectLayout = subjectLayout;
    }
}
