/*
 * Holds the image view and title text view of a surah row as final fields set once by a subclass;
 * no data is bound.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSurahBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final TextView titleText;

    public ItemSurahBinding(View root, AppCompatImageView imageView, TextView titleText) {
        super(null, root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Index of the root view, slot 0, in the array a subclass gets from mapBindings.
     */
    public static final int ROOT_INDEX = 0;
}
