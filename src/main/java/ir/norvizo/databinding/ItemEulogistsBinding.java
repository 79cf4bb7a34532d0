/*
 * Abstract binding that exposes a eulogist item's image and name text, with no binding component
 * and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEulogistsBinding extends ViewDataBinding {
    public final AppCompatImageView imgEulogist;
    public final TextView nameText;
    /**
     * Static constant set to 0 in the static block below.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public ItemEulogistsBinding(View root, AppCompatImageView appCompatImageView, TextView textView) {
        super(null, root, 0);
        this.imgEulogist = appCompatImageView;
        this.nameText = textView;
    }

}
