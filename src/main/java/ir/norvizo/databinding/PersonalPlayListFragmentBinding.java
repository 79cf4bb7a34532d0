/*
 * Abstract binding that stores a playlist LinearLayout and title and count labels in final fields,
 * all set once by the constructor. The bound PersonalPlayListViewModel is kept in viewModel.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.playLists.PersonalPlayListViewModel;

public abstract class PersonalPlayListFragmentBinding extends ViewDataBinding {

    public PersonalPlayListFragmentBinding(View root, LinearLayout layoutPlayList, TextView txtTitle, TextView txtCount) {

        // Two local-field slots are reserved for a subclass to observe values.
        super(null, root, 2);

        this.layoutPlayList = layoutPlayList;
        this.txtTitle = txtTitle;
        this.txtCount = txtCount;

    }
    // fields
    public final LinearLayout layoutPlayList;
    public final TextView txtTitle;
    public final TextView txtCount;

    // variables
    public PersonalPlayListViewModel viewModel;
}
