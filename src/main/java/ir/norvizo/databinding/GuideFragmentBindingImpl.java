/*
 * Binds a layout that is only a root FrameLayout. mapBindings gets no id map, and the constructor
 * sets the 0x1 bit. executeBindings clears that bit without touching the view, and setVariable
 * returns true and stores nothing.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class GuideFragmentBindingImpl extends GuideFragmentBinding {

  public long dirtyFlags = -1L;

  public GuideFragmentBindingImpl(View root) {
    // One slot and a null id map: the only view looked up is the root at slot 0.
    this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private GuideFragmentBindingImpl(View root, Object[] bindings) {
    // Zero observed field slots and a null binding component, so no data is followed.
    super(0, root, null);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Marks one pending pass, which hasPendingBindings reports until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
