/*
 * Abstract base for the public playlist screen's binding that keeps the list, the clickable layout
 * and the PlaylistViewModel the Impl reads.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.publicPlayList.PlaylistViewModel;

public abstract class PublicPlaylistFragmentBinding extends ViewDataBinding {
    public final RecyclerView playlistRecycler;
    public final LinearLayoutCompat layout;
    public PlaylistViewModel mViewModel;

    public PublicPlaylistFragmentBinding(View _root, RecyclerView playlistRecycler, LinearLayoutCompat layout) {
        // One local field slot, used by the Impl for the loading-state LiveData.
        super(null, _root, 1);
        this.playlistRecycler = playlistRecycler;
        this.layout = layout;
    }
}
