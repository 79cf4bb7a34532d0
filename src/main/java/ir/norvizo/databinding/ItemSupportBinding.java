/*
 * Holds the date, state and title text views of a support item row as final fields assigned once
 * from the subclass. The superclass is given no binding component and no observed fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSupportBinding extends ViewDataBinding {

    public final TextView dateText;

    public final TextView stateText;

    public final TextView titleText;

    public ItemSupportBinding(View root, TextView dateText, TextView stateText, TextView titleText) {
        super(null, root, 0);
        this.dateText = dateText;
        this.stateText = stateText;
        this.titleText = titleText;
    }

    public static final int ROOT_INDEX = 0;
}
