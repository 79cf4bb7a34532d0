/*
 * An abstract binding base that passes the local field count and binding component straight to
 * ViewDataBinding without holding any views.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNotesBinding extends ViewDataBinding {

  public ItemNotesBinding(int localFieldCount, View _root, Object bindingComponent) {
    super(bindingComponent, _root, localFieldCount);
  }

}
