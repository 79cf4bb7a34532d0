/*
 * Abstract binding that stores a story image and its LinearLayout container in final fields, set
 * once by the constructor. It declares no view model and reserves no local-field slots.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NavaStoryGridItemsBinding extends ViewDataBinding {

    public NavaStoryGridItemsBinding(View root, AppCompatImageView imgStory, LinearLayout layoutItem) {

        super(null, root, 0);

        this.imgStory = imgStory;
        this.layoutItem = layoutItem;

    }
    // fields
    public final AppCompatImageView imgStory;
    public final LinearLayout layoutItem;


    public static final int initialIndex = 0;
}
