/*
 * Base binding with no view fields. The constructor forwards the local field count, root and
 * binding component to the parent in the order the parent takes them.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.favorite.playlist.FavoritePersonalPlayListViewModel;

public abstract class FavoritePersonalPlayListFragmentBinding extends ViewDataBinding {
  public FavoritePersonalPlayListViewModel mViewModel;

  public FavoritePersonalPlayListFragmentBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
