/*
 * Abstract binding that exposes a content item's image and its containing LinearLayout, with no
 * component and no observable fields.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContentListBinding extends ViewDataBinding {
    public final AppCompatImageView contentImage;
    public final LinearLayout contentLayout;
    /**
     * Static constant set to 0 in the static block below.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public ItemContentListBinding(View root, AppCompatImageView appCompatImageView, LinearLayout linearLayout) {
        super(null, root, 0);
        this.contentImage = appCompatImageView;
        this.contentLayout = linearLayout;
    }

}
