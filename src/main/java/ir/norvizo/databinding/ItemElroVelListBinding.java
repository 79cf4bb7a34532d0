/*
 * Declares a typed handle for a list-item layout that holds three text views in final fields,
 * which a subclass constructor fills once from the inflated view tree.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemElroVelListBinding extends ViewDataBinding {
    public final TextView firstText;
    public final AppCompatTextView seenText;
    public final TextView descriptionText;

    public static final int placeholderId = 0;
    /**
     * Passes no binding component and zero observed local fields to ViewDataBinding.
     */
    public ItemElroVelListBinding(View view, TextView firstText, TextView descriptionText, AppCompatTextView seenText) {
        super(null, view, 0);
        this.firstText = firstText;
        this.seenText = seenText;
        this.descriptionText = descriptionText;
    }
}
