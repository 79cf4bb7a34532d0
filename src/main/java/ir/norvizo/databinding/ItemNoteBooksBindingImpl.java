package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemNoteBooksBindingImpl extends ItemNoteBooksBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemNoteBooksBindingImpl(View root) {
    // 6 is the highest slot in viewIds (5) plus slot 0 for the root.
    this(root, ViewDataBinding.g(root, 6, viewIds));
  }

  private ItemNoteBooksBindingImpl(View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: delete (slot 4) first, then
    // edit (3), title (2), line (5). The root in slot 0 only has its tag cleared.
    super(root, (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[3],
        (TextView) bindings[2], (View) bindings[5]);
    // the play image is only type-checked, it is not kept as a field
    AppCompatImageView playImage = (AppCompatImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    l(root);
    // Set under the same lock that b() and d() take, so other threads see it.
    synchronized (this) {
      dirtyFlags = 1;
    }
    j();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgPlay, 1);
    viewIds.put(R.id.txtNoteBookName, 2);
    viewIds.put(R.id.btnEdit, 3);
    viewIds.put(R.id.btnDelete, 4);
    viewIds.put(R.id.viewLine, 5);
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


  @Override
  public final boolean h(int localFieldId, int fieldId, Object object) {
    return false;

  }

}
