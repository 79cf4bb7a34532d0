/*
 * Abstract binding that keeps the layoutButtons LinearLayout in a final field; it has no view
 * model and no local-field slots.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PoemButtonsItemBinding extends ViewDataBinding {

    public PoemButtonsItemBinding(View root, LinearLayout layoutButtons) {

        super(null, root, 0);

        this.layoutButtons = layoutButtons;

    }
    // fields
    public final LinearLayout layoutButtons;
}
