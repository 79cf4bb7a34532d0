/*
 * Base handle for a personal playlist row. It holds three image views, a name text and a divider
 * view in final fields, and offers a static inflate helper that inflates the row layout and
 * returns it typed as this class.
 */
package ir.norvizo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPersonalPlayListBinding extends ViewDataBinding {
    public final AppCompatImageView imageFirst;
    public final AppCompatImageView imageSecond;
    public final AppCompatImageView imageThird;
    public final TextView nameText;
    public final View lineView;

    public static final int placeholderId = 0;
    public ItemPersonalPlayListBinding(View view, AppCompatImageView imageFirst, AppCompatImageView imageSecond, AppCompatImageView imageThird, TextView nameText, View lineView) {
        super(null, view, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.nameText = nameText;
        this.lineView = lineView;
    }

    public static ItemPersonalPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for item_personal_play_list; the cast
        // succeeds only if that class extends this one.
        return (ItemPersonalPlayListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, ir.norvizo.R.layout.item_personal_play_list, root, attachToRoot);
    }
}
