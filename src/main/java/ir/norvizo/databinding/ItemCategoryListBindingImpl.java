/*
 * Finds the root and the tag list once through mapBindings and keeps only the root in a field.
 * Nothing is bound from data, so executeBindings only clears dirtyFlags. The constructor and
 * invalidateAll set the 0x1 bit that marks a pending pass, and setVariable returns true and stores
 * nothing.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class ItemCategoryListBindingImpl extends ItemCategoryListBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The list takes slot 1 after the root at slot 0, so the array has 2 entries.
    viewIdMap.put(R.id.recyclerTagItems, 1);
  }

  public long dirtyFlags = -1L;

  public ItemCategoryListBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
  }

  private ItemCategoryListBindingImpl(View root, Object[] bindings) {
    // Slot 0 is the root, so this field holds the same view as the binding root.
    super(root, (LinearLayout) bindings[0]);
    // the tag list is not kept in a field
    RecyclerView recyclerTagItems = (RecyclerView) bindings[1];
    // Clears the root's layout tag, so the next line can store this binding on it.
    this.rootCategories.setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Marks one pending pass until executeBindings resets the flags.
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
