/*
 * Base handle for a poet list row: the root ConstraintLayout plus two text views, a letter and a
 * poet name, held in final fields that a subclass sets once from the mapped view array.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPoetListBinding extends ViewDataBinding {
    public final ConstraintLayout poetLayout;
    public final TextView letterText;
    public final TextView poetNameText;

    public static final int placeholderId = 0;
    public ItemPoetListBinding(View view, ConstraintLayout poetLayout, TextView letterText, TextView poetNameText) {
        super(null, view, 0);
        this.poetLayout = poetLayout;
        this.letterText = letterText;
        this.poetNameText = poetNameText;
    }
}
