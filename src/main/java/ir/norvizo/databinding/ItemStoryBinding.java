/*
 * Keeps the image, animation and title views of a story item as final fields set once from the
 * subclass; nothing is data-bound, so this class never updates them.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ir.norvizo.app.utils.CircleImageView;

public abstract class ItemStoryBinding extends ViewDataBinding {

    public final CircleImageView storyImage;

    public final LottieAnimationView storyAnimation;

    public final TextView titleText;

    public ItemStoryBinding(View root, CircleImageView storyImage, LottieAnimationView storyAnimation, TextView titleText) {
        super(null, root, 0);
        this.storyImage = storyImage;
        this.storyAnimation = storyAnimation;
        this.titleText = titleText;
    }

    /**
     * Slot of the root view in the subclass's mapBindings array.
     */
    public static final int ROOT_INDEX = 0;
}
