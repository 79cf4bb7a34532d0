/*
 * Concrete binding for a video story list row. The constructor maps the row's views into a
 * six-slot array through sViewsWithIds and hands three of them to the base class. It then clears
 * the root tag and schedules one rebind. No expressions are bound, so the dirty flag only tracks
 * that pending pass.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;

public class VideoStoryListItemBindingImpl extends VideoStoryListItemBinding {
  // binding index of each view that has an id
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
      // Each id maps to its slot in the bindings array; slot 0 is the root LinearLayout.
      sViewsWithIds.put(R.id.btnMore, 1);
      sViewsWithIds.put(R.id.txtTitle, 2);
      sViewsWithIds.put(R.id.txtMore, 3);
      sViewsWithIds.put(R.id.imgArrowMore, 4);
      sViewsWithIds.put(R.id.recyclerVideoList, 5);
  }

  public VideoStoryListItemBindingImpl(View _root) {
    // Six slots: the root plus the five id views listed in sViewsWithIds.
    this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, sViewsWithIds));
  }

  // The views are looked up before the base constructor runs, since it receives some of them.
  private VideoStoryListItemBindingImpl(View _root, Object[] bindings) {
    // Slot 1 (btnMore) becomes layout, slot 5 (recyclerVideoList) becomes recyclerView and slot 2
    // (txtTitle) becomes textView. Changing an index in the static map shifts these casts.
    super(_root, (LinearLayout) bindings[1], (RecyclerView) bindings[5],
        (AppCompatTextView) bindings[2]);
    final AppCompatImageView imgArrowMore = (AppCompatImageView) bindings[4];
    final TextView txtMore = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
        // Setting the flag before requestRebind keeps hasPendingBindings true until the scheduled
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // The layout has no bound expressions, so binding only clears the pending flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, final Object variable) {
      return true;
  }
}
