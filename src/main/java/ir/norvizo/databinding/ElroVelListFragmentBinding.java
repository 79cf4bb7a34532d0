/*
 * Abstract binding that keeps an icon, a search field and an empty-state label as final fields,
 * all set once by the constructor, plus the ElroVelListViewModel it is bound to.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListViewModel;

public abstract class ElroVelListFragmentBinding extends ViewDataBinding {

    public ElroVelListFragmentBinding(View root, AppCompatImageView imgIcon, AppCompatEditText edtSearch, TextView txtEmpty) {

        // Four local-field slots are reserved for observing values.
        super(null, root, 4);

        this.imgIcon = imgIcon;
        this.edtSearch = edtSearch;
        this.txtEmpty = txtEmpty;

    }
    // fields
    public final AppCompatImageView imgIcon;
    public final AppCompatEditText edtSearch;
    public final TextView txtEmpty;

    // variables
    public ElroVelListViewModel viewModel;
}
