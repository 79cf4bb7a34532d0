/*
 * Builds the grid story binding from a two-slot mapBindings array: slot 0 is the root LinearLayout
 * and slot 1 the story RecyclerView. After tagging the root it sets dirtyFlags to 1 and requests a
 * rebind. The overridden methods then only reset, set or test that flag under the instance lock.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class ItemGridStoryBindingImpl extends ItemGridStoryBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemGridStoryBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
  }

  private ItemGridStoryBindingImpl(View root, Object[] bindings) {
    super(root, (LinearLayout) bindings[0]);
    // the list is only type-checked, it is not kept as a field
    RecyclerView storyList = (RecyclerView) bindings[1];
    // Clears the root's own tag. setRootTag then stores this binding on the root so the binding
    // can be found from the view.
    this.gridLayout.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.recyclerGridItemStory, 1);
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
    return false;

  }

}
