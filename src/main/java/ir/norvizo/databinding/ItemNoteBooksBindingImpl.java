/*
 * Fills ItemNoteBooksBinding from a six-slot mapBindings array. The root ConstraintLayout in slot
 * 0 is not a field, so it is cast only to clear its tag. After storing itself on the root, the
 * binding sets dirtyFlags to 1 and requests a rebind, which only resets the flag.
 */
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
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
  }

  private ItemNoteBooksBindingImpl(View root, Object[] bindings) {
    // Field order differs from slot order: deleteButton is slot 4 (btnDelete), editButton slot 3
    // (btnEdit), titleText slot 2 (txtNoteBookName) and lineView slot 5 (viewLine).
    super(root, (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[3],
        (TextView) bindings[2], (View) bindings[5]);
    // the play image is only type-checked, it is not kept as a field
    AppCompatImageView playImage = (AppCompatImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
    // Accepts every variable id and drops the value.
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never asks for a rebind when a field changes.
    return false;

  }

}
