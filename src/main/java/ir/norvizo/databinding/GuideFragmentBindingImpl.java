package ir.norvizo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class GuideFragmentBindingImpl extends GuideFragmentBinding {

  public long dirtyFlags = -1L;

  public GuideFragmentBindingImpl(View root) {
    // Size 1 with no id map means only the root FrameLayout is looked up, at slot 0.
    this(root, ViewDataBinding.g(root, 1, null));
  }

  private GuideFragmentBindingImpl(View root, Object[] bindings) {
    // Only the root is passed, because there are no child views to hand to the parent.
    super(0, root, null);
    ((FrameLayout) bindings[0]).setTag(null);
    l(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    j();
  }

  @Override
  public final void b() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean d() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean h(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean m(Object variable) {
    return true;
  }
}
