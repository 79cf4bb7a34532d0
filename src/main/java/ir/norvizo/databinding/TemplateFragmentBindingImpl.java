package ir.norvizo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TemplateFragmentBindingImpl extends TemplateFragmentBinding {
  /**
   * Starts as all ones, so d() reports pending work even before the constructor sets its own flag.
   */
  public long mDirtyFlags = -1L;

  public TemplateFragmentBindingImpl(View _root) {
    super(0, _root, null);
    final Object[] bindings = ViewDataBinding.g(_root, 1, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    l(_root);
    synchronized(this) {
        // A single initial flag; any nonzero value makes d() report pending work until b() clears
        // it.
        mDirtyFlags = 0x1L;
    }
    j();
  }

  // The layout has no bound expressions, so binding only clears the pending flags.
  @Override
  public final void b() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  /**
   * True while any flag is still set.
   */
  @Override
  public final boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  /**
   * With zero local field slots there is nothing to handle, so every change report returns false.
   */
  @Override
  public final boolean h(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  /**
   * Returns true without storing the variable.
   */
  @Override
  public final boolean m(final Object variable) {
      return true;
  }
}
