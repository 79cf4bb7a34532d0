/*
 * Finds the root and the name text once through mapBindings and keeps only the root in a field.
 * Nothing is bound from data, so executeBindings only clears dirtyFlags. The constructor and
 * invalidateAll set the 0x1 bit that marks a pending pass, and setVariable returns true without
 * storing anything.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemCategoryChildBindingImpl extends ItemCategoryChildBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The name text takes slot 1 because the root takes slot 0, so the array has 2 entries.
    viewIdMap.put(R.id.txtCategoryName, 1);
  }

  public long dirtyFlags = -1L;

  public ItemCategoryChildBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
  }

  private ItemCategoryChildBindingImpl(View root, Object[] bindings) {
    // The root is slot 0, so the field and the root view are the same object.
    super(root, (LinearLayout) bindings[0]);
    // the name view is not kept in a field
    TextView txtCategoryName = (TextView) bindings[1];
    // Clears the layout tag on the root before setRootTag stores this binding on it.
    this.rootCategoryChild.setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Marks one pending pass, which executeBindings clears without touching the views.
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
