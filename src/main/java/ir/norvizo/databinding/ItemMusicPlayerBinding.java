/*
 * Holds only the root FrameLayout of a music player item, passed in once through the constructor
 * and never replaced.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicPlayerBinding extends ViewDataBinding {

  public final FrameLayout rootLayout;

  public ItemMusicPlayerBinding(View _root, FrameLayout rootLayout) {
    super(null, _root, 0);
    this.rootLayout = rootLayout;
  }

}
