package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.home.HomeViewModel;

public class ItemPackageSliderBindingImpl extends ItemPackageSliderBinding {

  public static final SparseIntArray viewIds;

  /**
   * Starts at 0 and the constructor never sets it, so d() reports false from the start.
   */
  public long dirtyFlags;

  /**
   * All ten views are passed straight through in the parent's order; none are looked up through
   * viewIds.
   */
  public ItemPackageSliderBindingImpl(View root, RecyclerView packageList, LinearLayout moreLayout,
      AppCompatImageView backgroundImage, AppCompatImageView arrowImage,
      LinearLayout mainListLayout, ConstraintLayout rootLayout, LinearLayout categoryLayout,
      TextView categoryNameText, TextView moreText, View backgroundAlphaView) {
    super(root, packageList, moreLayout, backgroundImage, arrowImage, mainListLayout,
        rootLayout, categoryLayout, categoryNameText, moreText, backgroundAlphaView);
  }

  static {
    // Nine ids in slots 1 to 9. R.id.txtCategoryName, btnMore and txtMore also appear in the
    // normal slider binding, but under other slots.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.layoutMore, 1);
    viewIds.put(R.id.txtCategoryName, 2);
    viewIds.put(R.id.btnMore, 3);
    viewIds.put(R.id.txtMore, 4);
    viewIds.put(R.id.imgArrowMore, 5);
    viewIds.put(R.id.layoutMainList, 6);
    viewIds.put(R.id.imgBackground, 7);
    viewIds.put(R.id.viewBackgroundAlpha, 8);
    viewIds.put(R.id.appHorizontalListView, 9);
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
          dirtyFlags = 0x1L;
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


  /**
   * A null passes the cast and returns true; any other non-HomeViewModel object throws
   * ClassCastException instead of returning.
   */
  @Override
  public final boolean setVariable(int variableId, Object object) {
    HomeViewModel value = (HomeViewModel) object;
    return true;
  }


  /**
   * Always false, since no local fields are registered.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

}
