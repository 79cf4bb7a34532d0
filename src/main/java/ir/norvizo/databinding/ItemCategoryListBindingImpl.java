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
    viewIdMap.put(R.id.recyclerTagItems, 1);
  }

  public long dirtyFlags = -1L;

  public ItemCategoryListBindingImpl(View root) {
    this(root, ViewDataBinding.g(root, 2, viewIdMap));
  }

  private ItemCategoryListBindingImpl(View root, Object[] bindings) {
    // bindings[0] is the root itself, stored as rootCategories. The tag list at slot 1 is read but
    // not kept.
    super(root, (LinearLayout) bindings[0]);
    // the tag list is not kept in a field
    RecyclerView recyclerTagItems = (RecyclerView) bindings[1];
    this.rootCategories.setTag(null);
    l(root);
    synchronized(this) {
      // A single pending bit is set, and b() only clears it.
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
