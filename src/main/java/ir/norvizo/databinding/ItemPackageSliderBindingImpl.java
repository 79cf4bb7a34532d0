/*
 * Builds the package slider binding from a ten-slot mapBindings array and passes ten views to the
 * base class through the public constructor. The view-taking constructor chains through the
 * private one, which clears the tag of the root LinearLayout, stores the binding on the root and
 * marks one pending rebind. setVariable casts its argument to HomeViewModel but keeps nothing, and
 * executeBindings only resets dirtyFlags.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.home.HomeViewModel;

public class ItemPackageSliderBindingImpl extends ItemPackageSliderBinding {

    public ItemPackageSliderBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds));
    }

    private ItemPackageSliderBindingImpl(View root, Object[] bindings) {
        // Slots come from viewIds: mainListLayout gets the root in slot 0, rootLayout gets
        // layoutMainList in slot 6, moreLayout gets btnMore in slot 3 and categoryLayout gets
        // layoutMore in slot 1.
        this(root, (RecyclerView) bindings[9], (LinearLayout) bindings[3], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5], (LinearLayout) bindings[0], (ConstraintLayout) bindings[6], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (View) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

  public static final SparseIntArray viewIds;

  /**
   * Starts at 0 because it has no initializer. The private constructor and invalidateAll are the
   * only places that write 1.
   */
  public long dirtyFlags;

  public ItemPackageSliderBindingImpl(View root, RecyclerView packageList, LinearLayout moreLayout,
      AppCompatImageView backgroundImage, AppCompatImageView arrowImage,
      LinearLayout mainListLayout, ConstraintLayout rootLayout, LinearLayout categoryLayout,
      TextView categoryNameText, TextView moreText, View backgroundAlphaView) {
    super(root, packageList, moreLayout, backgroundImage, arrowImage, mainListLayout,
        rootLayout, categoryLayout, categoryNameText, moreText, backgroundAlphaView);
  }

  static {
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


  @Override
  public final boolean setVariable(int variableId, Object object) {
    // A null object passes this cast. A non-null object of any other type throws
    // ClassCastException before true is returned.
    HomeViewModel value = (HomeViewModel) object;
    return true;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

}
