/*
 * Binds the music player item from a five-slot mapBindings array but passes only the root
 * FrameLayout in slot 0 to the base class. The single-argument constructor chains through the
 * private one into the public two-argument one. It then tags the root and marks one pending
 * rebind.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import ir.norvizo.R;

public class ItemMusicPlayerBindingImpl extends ItemMusicPlayerBinding {

    public ItemMusicPlayerBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    private ItemMusicPlayerBindingImpl(View root, Object[] bindings) {
        // Slots 1 to 4 are filled for imgOption, txtTitle, btnPlayMusic and mDragHandle but are
        // never read.
        this(root, (FrameLayout) bindings[0]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  public static final SparseIntArray viewIds;

  /**
   * Has no initializer, so it starts at 0. Only the private constructor and invalidateAll set it
   * to 1.
   */
  public long dirtyFlags;

  public ItemMusicPlayerBindingImpl(View root, FrameLayout rootLayout) {
    super(root, rootLayout);
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgOption, 1);
    viewIds.put(R.id.txtTitle, 2);
    viewIds.put(R.id.btnPlayMusic, 3);
    viewIds.put(R.id.mDragHandle, 4);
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
