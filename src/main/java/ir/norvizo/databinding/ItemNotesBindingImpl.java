/*
 * Binds a note row from a nine-slot mapBindings array whose slots 1 to 8 hold the title,
 * description, date, filter layout, two labels and two icons. None of these become fields, and the
 * base gets zero local fields and no binding component. The constructor clears the root tag,
 * stores itself on the root and requests a rebind. After that the class only tracks dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemNotesBindingImpl extends ItemNotesBinding {

  /**
   * Eight ids fill slots 1 to 8 and the root takes slot 0, which is why mapBindings is asked for 9
   * slots.
   */
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemNotesBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));
  }

  private ItemNotesBindingImpl(View root, Object[] bindings) {
    // Zero local fields means no observable is watched, so onFieldChange has nothing to react to.
    super(0, root, null);
    // these views are only type-checked, they are not kept as fields
    AppCompatImageView soundImage = (AppCompatImageView) bindings[7];
    AppCompatImageView textImage = (AppCompatImageView) bindings[8];
    ConstraintLayout filterLayout = (ConstraintLayout) bindings[4];
    TextView dateText = (TextView) bindings[3];
    TextView descriptionText = (TextView) bindings[2];
    TextView labelOneText = (TextView) bindings[5];
    TextView labelTwoText = (TextView) bindings[6];
    TextView titleText = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.txtTitle, 1);
    viewIds.put(R.id.txtDescription, 2);
    viewIds.put(R.id.txtDate, 3);
    viewIds.put(R.id.layoutFilter, 4);
    viewIds.put(R.id.txtLabelOne, 5);
    viewIds.put(R.id.txtLabelTwo, 6);
    viewIds.put(R.id.imgSound, 7);
    viewIds.put(R.id.imgText, 8);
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
      // Holding the lock keeps this read consistent with invalidateAll writing 1 from another
      // thread.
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
