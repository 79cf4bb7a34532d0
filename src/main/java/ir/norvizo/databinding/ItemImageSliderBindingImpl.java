/*
 * Fills ItemImageSliderBinding from the four-slot array that mapBindings returns for viewIds, then
 * stores itself on the root and marks one pending rebind. No variables exist, so the rebind only
 * resets dirtyFlags to 0.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ir.norvizo.R;

public class ItemImageSliderBindingImpl extends ItemImageSliderBinding {

  /**
   * cardImage, imgItem and txtTitle take slots 1 to 3, and slot 0 holds the root, hence the size 4
   * passed to mapBindings.
   */
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemImageSliderBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
  }

  private ItemImageSliderBindingImpl(View root, Object[] bindings) {
    // imageView comes from slot 2 and titleText from slot 3, matching imgItem and txtTitle in
    // viewIds.
    super(root, (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[2],
        (TextView) bindings[3]);
    // the card is only type-checked, it is not kept as a field
    MaterialCardView imageCard = (MaterialCardView) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.cardImage, 1);
    viewIds.put(R.id.imgItem, 2);
    viewIds.put(R.id.txtTitle, 3);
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
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;

  }

}
