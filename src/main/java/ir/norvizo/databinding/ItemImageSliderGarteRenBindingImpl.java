/*
 * Binds a slider item layout from a three-slot mapBindings array: the root in slot 0, an image in
 * slot 1 and a play button in slot 2. Only the root reaches the base class. The constructor then
 * tags the root, sets dirtyFlags to 1 and requests a rebind, which executeBindings answers by
 * clearing the flag.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemImageSliderGarteRenBindingImpl extends ItemImageSliderGarteRenBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemImageSliderGarteRenBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
  }

  private ItemImageSliderGarteRenBindingImpl(View root, Object[] bindings) {
    super(root, (ConstraintLayout) bindings[0]);
    // these views are only type-checked, they are not kept as fields
    AppCompatImageView itemImage = (AppCompatImageView) bindings[1];
    // If mapBindings finds no view for an id, that slot is null and the cast still passes.
    AppCompatImageButton playButton = (AppCompatImageButton) bindings[2];
    this.rootLayout.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgItem, 1);
    viewIds.put(R.id.imgPlay, 2);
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
          dirtyFlags = 1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // The read happens under the same lock that invalidateAll and executeBindings use.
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
