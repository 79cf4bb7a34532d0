/*
 * Abstract binding for a video story player row; its constructor takes the field count first and
 * reorders the arguments for ViewDataBinding.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoStoryPlayerListItemBinding extends ViewDataBinding {
  public VideoStoryPlayerListItemBinding(final int _localFieldCount, final View _root,
      final Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
