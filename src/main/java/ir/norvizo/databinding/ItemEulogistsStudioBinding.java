/*
 * Abstract binding that exposes a studio item's eulogist image and its containing LinearLayout,
 * with no component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEulogistsStudioBinding extends ViewDataBinding {
    public final AppCompatImageView eulogistImage;
    public final LinearLayout eulogistLayout;
    /**
     * Static constant set to 0 in the static block below.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public ItemEulogistsStudioBinding(View root, AppCompatImageView appCompatImageView, LinearLayout linearLayout) {
        super(null, root, 0);
        this.eulogistImage = appCompatImageView;
        this.eulogistLayout = linearLayout;
    }

}
