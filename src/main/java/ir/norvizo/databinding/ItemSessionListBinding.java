/*
 * Holds the eight views of a session list row as final fields that the subclass's constructor sets
 * once; no variables are bound, so this class never updates the views itself.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.utils.CircleImageView;

public abstract class ItemSessionListBinding extends ViewDataBinding {

    public final AppCompatImageButton shareButton;

    public final CircleImageView zakerImage;

    public final AppCompatTextView seenText;

    public final TextView sessionCountText;

    public final AppCompatTextView timeText;

    public final TextView titleText;

    public final TextView yearText;

    public final TextView zakerNameText;

    public ItemSessionListBinding(View root, AppCompatImageButton shareButton, CircleImageView zakerImage,
                                  AppCompatTextView seenText, TextView sessionCountText, AppCompatTextView timeText,
                                  TextView titleText, TextView yearText, TextView zakerNameText) {
        // Passes no binding component and zero observed fields, since the row binds no observable
        // data.
        super(null, root, 0);
        this.shareButton = shareButton;
        this.zakerImage = zakerImage;
        this.seenText = seenText;
        this.sessionCountText = sessionCountText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.yearText = yearText;
        this.zakerNameText = zakerNameText;
    }

    /**
     * Slot of the root view in the array the subclass gets from mapBindings.
     */
    public static final int ROOT_INDEX = 0;
}
