/*
 * Finds the search field and list once through mapBindings and hands them to the base fields. No
 * view shows data from a binding expression, so executeBindings only clears dirtyFlags. The
 * constructor and invalidateAll set the 0x2 bit, which hasPendingBindings reports until the next
 * pass. setVariable casts its argument and returns true.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.ui.quran.surahItemFragment.SurahItemViewModel;

public class FragmentSurahItemBindingImpl extends FragmentSurahItemBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The ids take slots 1 and 2 because slot 0 holds the root LinearLayout, which gives the
    // 3-entry array.
    viewIdMap.put(R.id.txtSearch, 1);
    viewIdMap.put(R.id.recyclerSurahItems, 2);
  }

  public long dirtyFlags = -1L;

  public FragmentSurahItemBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
  }

  private FragmentSurahItemBindingImpl(View root, Object[] bindings) {
    // The list from slot 2 goes first, to match the order of the base constructor's parameters.
    super(root, (RecyclerView) bindings[2], (AppCompatEditText) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // One pending pass is marked; the pass clears the bit without touching any view.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Clearing under the lock matches the locked reads in hasPendingBindings.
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
      // Nonzero only between a constructor or invalidateAll call and the next pass.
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
    // The cast throws if the value is not a SurahItemViewModel.
    SurahItemViewModel viewModel = (SurahItemViewModel) variable;
    return true;
  }
}
