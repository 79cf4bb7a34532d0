/*
 * Abstract binding that keeps one RecyclerView in a final field and the bound PlayListViewModel in
 * viewModel, reserving one local-field slot for a subclass to observe.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.musicPlayer.playList.PlayListViewModel;

public abstract class PlayListFragmentBinding extends ViewDataBinding {

    public PlayListFragmentBinding(View root, RecyclerView recyclerItems) {

        super(null, root, 1);

        this.recyclerItems = recyclerItems;

    }
    // fields
    public final RecyclerView recyclerItems;

    // variables
    public PlayListViewModel viewModel;
}
