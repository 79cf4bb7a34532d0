/*
 * Builds the lecture subject binding from a two-slot mapBindings array, with the root LinearLayout
 * in slot 0 and txtSubjectTitle in slot 1. It then marks itself dirty and requests a rebind. There
 * are no variables, so the rebind only resets dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;

public class ItemLectureSubjectBindingImpl extends ItemLectureSubjectBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemLectureSubjectBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
  }

  private ItemLectureSubjectBindingImpl(View root, Object[] bindings) {
    super(root, (LinearLayout) bindings[0],
        (TextView) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.txtSubjectTitle, 1);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views. Clearing the flag makes hasPendingBindings return false
      // until invalidateAll runs.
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
    // Returns true for any id and discards the object.
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

}
