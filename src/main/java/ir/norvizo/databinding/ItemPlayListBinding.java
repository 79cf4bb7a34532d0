/*
 * Base handle for a playlist tile, keeping an image view and the LinearLayout that holds it in
 * final fields, which a subclass constructor sets once after the view tree is mapped.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlayListBinding extends ViewDataBinding {
    public final AppCompatImageView playListImage;
    public final LinearLayout playListLayout;

    public static final int placeholderId = 0;
    public ItemPlayListBinding(View view, AppCompatImageView playListImage, LinearLayout playListLayout) {
        super(null, view, 0);
        this.playListImage = playListImage;
        this.playListLayout = playListLayout;
    }
}
