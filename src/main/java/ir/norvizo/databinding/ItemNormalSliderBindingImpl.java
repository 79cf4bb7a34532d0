/*
 * Builds the normal slider binding from a six-slot mapBindings array and hands only the root
 * LinearLayout in slot 0 to the base class. The view-taking constructor chains to the public
 * two-argument one. It then clears the root tag, stores the binding on the root and requests a
 * rebind that clears dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import ir.norvizo.R;

public class ItemNormalSliderBindingImpl extends ItemNormalSliderBinding {

    public ItemNormalSliderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    private ItemNormalSliderBindingImpl(View root, Object[] bindings) {
        this(root, (LinearLayout) bindings[0]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  /**
   * Slots 1 to 5 map txtCategoryName, btnMore, txtMore, imgArrowMore and recyclerSliderItem. With
   * the root in slot 0, the array size is 6.
   */
  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  public ItemNormalSliderBindingImpl(View root, LinearLayout rootLayout) {
    // When built through this constructor alone, the binding leaves dirtyFlags at 0 and the root
    // untagged.
    super(root, rootLayout);
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.txtCategoryName, 1);
    viewIds.put(R.id.btnMore, 2);
    viewIds.put(R.id.txtMore, 3);
    viewIds.put(R.id.imgArrowMore, 4);
    viewIds.put(R.id.recyclerSliderItem, 5);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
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
    synchronized (this) {
      if (dirtyFlags == 0) return false;
    }
    return true;
  }


  @Override
  public final boolean setVariable(int variableId, Object object) {
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

}
