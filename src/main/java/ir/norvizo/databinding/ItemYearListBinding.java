/*
 * Base binding for a year list item holding a parent ConstraintLayout and a title text, plus a
 * static inflate helper. inflate delegates to DataBindingUtil with the item_year_list layout and
 * casts the result. attachToParent decides whether the new view is added to parent.
 */
package ir.norvizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public abstract class ItemYearListBinding extends ViewDataBinding {
    public final ConstraintLayout parentLayout;
    public final TextView titleText;
    public static final int variableId;

    public ItemYearListBinding(View _root,
            ConstraintLayout parentLayout,
            TextView titleText) {
        super(null, _root, 0);
        this.parentLayout = parentLayout;
        this.titleText = titleText;
    }
    static {
        variableId = 0;
    }

    public static ItemYearListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemYearListBinding) DataBindingUtil.inflate(inflater, R.layout.item_year_list, parent, attachToParent);
    }
}
