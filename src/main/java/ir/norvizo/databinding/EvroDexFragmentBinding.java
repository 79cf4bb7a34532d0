package ir.norvizo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.publicPlayList.evroDex.EvroDexViewModel;

/**
 * Base binding for the sub play list screen: the play list items and its view model.
 */
public abstract class EvroDexFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerPlayListItems;
    public EvroDexViewModel viewModel;

    public EvroDexFragmentBinding(View _root, RecyclerView recyclerPlayListItems) {
        super(null, _root, 0);
        this.recyclerPlayListItems = recyclerPlayListItems;
    }
}
