/*
 * Finds the tab strip and pager once through mapBindings and passes them to the base fields.
 * Nothing in the layout is bound from data, so executeBindings only clears dirtyFlags. The 0x2 bit
 * set by the constructor and invalidateAll marks a pending pass until it runs. setVariable casts
 * its argument and then returns true.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ir.norvizo.R;
import ir.norvizo.app.ui.quran.surah.SurahViewModel;

public class FragmentSurahBindingImpl extends FragmentSurahBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Slot 0 is the root LinearLayout, so the two ids take slots 1 and 2 of a 3-entry array.
    viewIdMap.put(R.id.tabPages, 1);
    viewIdMap.put(R.id.pager, 2);
  }

  public long dirtyFlags = -1L;

  public FragmentSurahBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
  }

  private FragmentSurahBindingImpl(View root, Object[] bindings) {
    // The pager comes first in the super call although its slot is 2, which matches the parameter
    // order of the base constructor.
    super(root, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Marks the first pass as pending, so hasPendingBindings reports true until executeBindings
      // clears the flags.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // There are no values to push; the lock keeps this write ordered with invalidateAll on other
    // threads.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x2L;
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
    // The cast throws if the value is not a SurahViewModel.
    SurahViewModel viewModel = (SurahViewModel) variable;
    return true;
  }
}
