/*
 * Shows or hides a progress bar according to the filter state LiveData of the view model. The
 * constructor finds every view once through mapBindings and viewIdMap. setVariable and
 * onFieldChange each set a bit in dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, registers the LiveData again and passes its current value to
 * bindProgressState. The constructor and invalidateAll set the full-rebind bit, so the first pass
 * runs even before any view model is set.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.studioItems.draveNo.DraveNoViewModel;
import ir.norvizo.app.utils.DataBindingAdapterKt;

public class FragmentDraveNoBindingImpl extends FragmentDraveNoBinding {
  /**
   * Maps layout view ids to slots in the bindings array; slot 0 is the root and slot 1 the
   * progress bar, so the array needs 5 entries.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.layoutToolbar, 2);
    viewIdMap.put(R.id.navaLogo, 3);
    viewIdMap.put(R.id.recyclerNavaItems, 4);
  }

  /**
   * Bit 0x1 means the filter state changed, 0x2 means a new view model and 0x4 means rebind
   * everything; 0x7 covers all three.
   */
  public long dirtyFlags = -1L;

  public final ContentLoadingProgressBar progressBar;

  public FragmentDraveNoBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdMap));
  }

  private FragmentDraveNoBindingImpl(View root, Object[] bindings) {
    // Slot 4 matches the recyclerNavaItems entry in viewIdMap; if the layout changes the view
    // type, this cast throws.
    super(root, (RecyclerView) bindings[4]);
    // toolbar and logo are not kept in fields
    ConstraintLayout layoutToolbar = (ConstraintLayout) bindings[2];
    AppCompatImageView navaLogo = (AppCompatImageView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The progress bar is the only view whose content this binding updates.
    this.progressBar = (ContentLoadingProgressBar) bindings[1];
    this.progressBar.setTag(null);
    // Stores this binding on the root view so the library can find it from the view later.
    setRootTag(root);
    synchronized(this) {
      // Forces one full pass: 0x4 & 0x7 is nonzero, so executeBindings reads the view model even
      // if setVariable never runs.
      dirtyFlags = 0x4L;
    }
    // Schedules executeBindings for a later frame instead of running it here.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a flag set by another thread during the pass is
      // kept for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    DraveNoViewModel viewModel = mViewModel;
    ViewState viewModelFilterStateGetValue = null;
    // For example, after setVariable the flags are 0x2, and 0x2 & 0x7 is 2, so the block runs;
    // with flags 0 it is skipped.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model gives a null LiveData, which removes the observer from slot 0 and leaves
      // the state null.
      MutableLiveData viewModelFilterState = viewModel != null ? viewModel.getFilterState() : null;
      // Slot 0 is the one onFieldChange checks, so later value changes of this LiveData come back
      // there.
      updateLiveDataRegistration(0, viewModelFilterState);
      if (viewModelFilterState != null) {
        viewModelFilterStateGetValue = (ViewState) viewModelFilterState.getValue();
      }
      // Runs with a null state when there is no view model or no value yet, so bindProgressState
      // must accept null.
      DataBindingAdapterKt.bindProgressState(progressBar, viewModelFilterStateGetValue);
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Uses the same full-rebind bit as the constructor.
          dirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left in the flags means a pass is still owed.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is observed, and it holds the filter state LiveData.
    if (localFieldId == 0) {
      MutableLiveData viewModelFilterState = (MutableLiveData) object;
      if (fieldId == 0) {
        synchronized(this) {
          // Marks only the LiveData bit, so the next pass reads the new value without treating the
          // view model as replaced.
          dirtyFlags |= 0x1L;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Stores the value whatever the variable id is, and the cast throws if it is not a
    // DraveNoViewModel.
    this.mViewModel = (DraveNoViewModel) variable;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch the filter state from the new view model and move the
      // observer to it.
      dirtyFlags |= 0x2L;
    }
    // Lets listeners of this binding know the variable changed before the rebind is scheduled.
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }
}
