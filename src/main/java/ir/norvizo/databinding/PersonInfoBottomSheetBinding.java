/*
 * Abstract binding for a bottom sheet that keeps btnColsPage, an avatar CircleImageView and a name
 * label in final fields set by the constructor. It has no view model and no local-field slots.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.utils.CircleImageView;

public abstract class PersonInfoBottomSheetBinding extends ViewDataBinding {

    public PersonInfoBottomSheetBinding(View root, AppCompatImageButton btnColsPage, CircleImageView imgAvatar, AppCompatTextView txtName) {

        super(null, root, 0);

        this.btnColsPage = btnColsPage;
        this.imgAvatar = imgAvatar;
        this.txtName = txtName;

    }
    // fields
    public final AppCompatImageButton btnColsPage;
    public final CircleImageView imgAvatar;
    public final AppCompatTextView txtName;
}
