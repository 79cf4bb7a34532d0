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
    // 2 is slot 1 from viewIds plus slot 0 for the root.
    this(root, ViewDataBinding.g(root, 2, viewIds));
  }

  private ItemGridStoryBindingImpl(View root, Object[] bindings) {
    super(root, (LinearLayout) bindings[0]);
    // the list is only type-checked, it is not kept as a field
    RecyclerView storyList = (RecyclerView) bindings[1];
    this.gridLayout.setTag(null);
    l(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    j();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.recyclerGridItemStory, 1);
  }

  @Override
  public final void b() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reports true for any nonzero value, including the initial -1.
   */
  @Override
  public final boolean d() {
    synchronized (this) {
      if (dirtyFlags == 0) return false;
    }
    return true;
  }


  @Override
  public final boolean m(Object object) {
    return true;
  }


  /**
   * Always false, since no local fields are registered.
   */
  @Override
  public final boolean h(int localFieldId, int fieldId, Object object) {
    return false;

  }

}
