/*
 * Base handle for a local playlist row, holding an image view and a name text in final fields that
 * a subclass assigns once after mapping the inflated views.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlayListLocalBinding extends ViewDataBinding {
    public final AppCompatImageView localImage;
    public final TextView nameText;

    public static final int placeholderId = 0;
    public ItemPlayListLocalBinding(View view, AppCompatImageView localImage, TextView nameText) {
        super(null, view, 0);
        this.localImage = localImage;
        this.nameText = nameText;
    }
}
