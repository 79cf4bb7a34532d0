/*
 * Holds the views of a search screen (one image and two recycler lists) plus a slot for its view
 * model.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.publicPlayList.evroDex.SubSearchViewModel;

public abstract class SubSearchFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public SubSearchViewModel mViewModel;

    public SubSearchFragmentBinding(View _root, AppCompatImageView imageView, RecyclerView primary_list, RecyclerView secondary_list) {
        // Passes no binding component and tells ViewDataBinding to track two local observable
        // fields.
        super(null, _root, 2);
        this.imageView = imageView;
        this.primaryList = primary_list;
        this.secondaryList = secondary_list;
    }
}
