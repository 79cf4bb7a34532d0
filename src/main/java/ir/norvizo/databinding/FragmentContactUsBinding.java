/*
 * Keeps the views of a contact screen: a submit button, a code input field, an image and the
 * layout that holds the code entry. A subclass supplies them after it has located them in the
 * layout.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
    public final Button button;
    public final EditText editText;
    public final AppCompatImageView imageView;
    public final LinearLayout layout;

    public FragmentContactUsBinding(View _root, Button button, EditText editText, AppCompatImageView imageView, LinearLayout layout) {
        // The binding registers zero local fields, so nothing here observes view model changes.
        super(null, _root, 0);
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
        this.layout = layout;
    }

}
