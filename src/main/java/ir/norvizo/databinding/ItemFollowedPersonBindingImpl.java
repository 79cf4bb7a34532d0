/*
 * Fills ItemFollowedPersonBinding from a six-slot array that mapBindings builds using viewIds,
 * then clears the root tag and marks the binding dirty. No variables or observable fields exist,
 * so executeBindings only resets dirtyFlags. invalidateAll sets that flag and hasPendingBindings
 * tests it under the same lock.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.R;
import ir.norvizo.app.utils.CircleImageView;

public class ItemFollowedPersonBindingImpl extends ItemFollowedPersonBinding {

  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  public ItemFollowedPersonBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
  }

  private ItemFollowedPersonBindingImpl(View root, Object[] bindings) {
    // Slots follow viewIds, not field order: followButton takes slot 4 (btnFollowed),
    // notificationButton slot 3, personImage slot 1, nameText slot 2, lineView slot 5 and the root
    // slot 0.
    super(root, (TextView) bindings[4],
        (ImageButton) bindings[3],
        (ConstraintLayout) bindings[0],
        (CircleImageView) bindings[1],
        (TextView) bindings[2], (View) bindings[5]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.imgPerson, 1);
    viewIds.put(R.id.txtPersonName, 2);
    viewIds.put(R.id.btnNotification, 3);
    viewIds.put(R.id.btnFollowed, 4);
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
    // Any nonzero value counts as pending, not just 1.
    return true;
  }


  @Override
  public final boolean setVariable(int variableId, Object object) {
    // Accepts every variable id and ignores the object, so every call returns true.
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

}
