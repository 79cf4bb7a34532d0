/*
 * Base handle for a search category block, keeping its root LinearLayout in a final field that a
 * subclass sets once when constructing.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchCategoriesBinding extends ViewDataBinding {
    public final LinearLayout categoriesLayout;

    public ItemSearchCategoriesBinding(View view, LinearLayout categoriesLayout) {
        super(null, view, 0);
        this.categoriesLayout = categoriesLayout;
    }
}
