/*
 * Base handle for a poem format row, holding one text view in a final field that a subclass
 * assigns once after mapping the layout.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPoetTemplateListBinding extends ViewDataBinding {
    public final TextView formatText;

    public static final int placeholderId = 0;
    public ItemPoetTemplateListBinding(View view, TextView formatText) {
        super(null, view, 0);
        this.formatText = formatText;
    }
}
