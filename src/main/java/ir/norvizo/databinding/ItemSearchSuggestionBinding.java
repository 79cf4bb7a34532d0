/*
 * Base handle for a search suggestion row, holding icons on both sides, the row's LinearLayout and
 * its text in final fields that a subclass constructor assigns once.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchSuggestionBinding extends ViewDataBinding {
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final LinearLayout suggestionLayout;
    public final TextView suggestionText;

    public static final int placeholderId = 0;
    public ItemSearchSuggestionBinding(View view, AppCompatImageView leftIcon, AppCompatImageView rightIcon, LinearLayout suggestionLayout, TextView suggestionText) {
        // Passes no binding component and zero observed local fields to ViewDataBinding.
        super(null, view, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.suggestionLayout = suggestionLayout;
        this.suggestionText = suggestionText;
    }
}
