/*
 * Finds the title text and video list once through mapBindings and passes them to the base fields.
 * Nothing here is bound from data, and there is no variable, so setVariable returns true and
 * stores nothing. executeBindings only clears dirtyFlags. The constructor and invalidateAll set
 * the 0x1 bit that marks a pending pass.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Four ids take slots 1 to 4, and slot 0 is the root, so mapBindings is asked for 5 entries.
    viewIdMap.put(R.id.toolbar, 1);
    viewIdMap.put(R.id.navaLogo, 2);
    viewIdMap.put(R.id.txtTitle, 3);
    viewIdMap.put(R.id.recyclerVideoItems, 4);
  }

  public long dirtyFlags = -1L;

  public FragmentVideoListBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
  }

  private FragmentVideoListBindingImpl(View root, Object[] bindings) {
    // Slots 4 and 3 follow viewIdMap; a view of another type at either id makes its cast throw.
    super(root, (RecyclerView) bindings[4], (AppCompatTextView) bindings[3]);
    // logo and toolbar are not kept in fields
    AppCompatImageView navaLogo = (AppCompatImageView) bindings[2];
    ConstraintLayout toolbar = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // The full-rebind bit here is 0x1, one position lower than in the bindings above that also
      // take a view model.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The pass has nothing to push to the views and only resets the flags.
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
    // Returns true for any id and stores nothing.
    return true;
  }
}
