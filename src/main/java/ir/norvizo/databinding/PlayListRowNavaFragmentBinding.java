/*
 * Abstract binding that stores a cover image, a play Button, a playlist image, btnMore, a root
 * CoordinatorLayout and a RecyclerView in final fields. The constructor assigns each one once, in
 * parameter order. The bound PlayListRowNavaViewModel is kept in the public viewModel field for a
 * subclass to read.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.playListRow.PlayListRowNavaViewModel;

public abstract class PlayListRowNavaFragmentBinding extends ViewDataBinding {

    public PlayListRowNavaFragmentBinding(View root, AppCompatImageView imgCover, Button btnPlay, AppCompatImageView imgPlaylist, AppCompatImageButton btnMore, CoordinatorLayout rootLayout, RecyclerView recyclerItems) {

        // No local-field slots are reserved, so nothing can be observed for changes through this
        // binding.
        super(null, root, 0);

        this.imgCover = imgCover;
        this.btnPlay = btnPlay;
        this.imgPlaylist = imgPlaylist;
        this.btnMore = btnMore;
        this.rootLayout = rootLayout;
        this.recyclerItems = recyclerItems;

    }
    // fields
    public final AppCompatImageView imgCover;
    public final Button btnPlay;
    public final AppCompatImageView imgPlaylist;
    public final AppCompatImageButton btnMore;
    public final CoordinatorLayout rootLayout;
    public final RecyclerView recyclerItems;

    // variables
    public PlayListRowNavaViewModel viewModel;
}
