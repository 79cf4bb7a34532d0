/*
 * Concrete binding for the template layout, whose only mapped view is the root ConstraintLayout.
 * The dirty flag is 0x1 while a rebind is pending and 0 after executeBindings. Nothing is
 * observed, so only construction and invalidateAll schedule work.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TemplateFragmentBindingImpl extends TemplateFragmentBinding {
  /**
   * Single pending-work bit; the -1 start value is replaced in the constructor before the first
   * rebind is requested.
   */
  public long mDirtyFlags = -1L;

  public TemplateFragmentBindingImpl(View _root) {
    super(null, _root, 0);
    // One slot is mapped, index 0, which is the root layout whose tag is then cleared.
    final Object[] bindings = ViewDataBinding.mapBindings(null, _root, 1, null, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // The layout has no bound expressions, so binding only clears the pending flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, final Object variable) {
      return true;
  }
}
