/*
 * Drives a progress bar and a status text from a MeetingSeriesViewModel. setVariable stores the
 * view model and sets bit 0x2. executeBindings reads the state LiveData, registers it as local
 * field 0 so its changes arrive through onFieldChange as bit 0x1, and passes the state to
 * bindViewState. The status text follows the query: one fixed string for "nava", another for
 * "qari", a third otherwise. The constructor's bit 0x4 makes the first pass compute both.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.R;
import ir.norvizo.app.base.ViewState;
import ir.norvizo.app.ui.navaFilters.filterNavabank.meetingSeries.MeetingSeriesViewModel;
import ir.norvizo.app.utils.DataBindingAdapterKt;

public class MeetingSeriesFragmentBindingImpl extends MeetingSeriesFragmentBinding {

  /**
   * Lists slots 3 to 6 only. The root at 0, the status text at 1 and the progress bar at 2 are
   * still read from bindings below.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutInformation, 3);
    sViewsWithIds.put(R.id.btnNewestSound, 4);
    sViewsWithIds.put(R.id.txtPostNumber, 5);
    sViewsWithIds.put(R.id.recyclerItems, 6);
  }

  // 0x1: view state changed, 0x2: view model changed, 0x4: full rebind
  public long dirtyFlags = -1L;

  public final ContentLoadingProgressBar progressBar;

  public MeetingSeriesFragmentBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private MeetingSeriesFragmentBindingImpl(View root, Object[] bindings) {
    super(root
        , (AppCompatTextView) bindings[4]
        , (RecyclerView) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
    );
    ConstraintLayout layoutInformation = (ConstraintLayout) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar = (ContentLoadingProgressBar) bindings[2];
    this.progressBar.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    // Flags are copied and cleared under the lock, so changes that arrive during binding set new
    // bits for the next pass.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    MeetingSeriesViewModel viewModel = mViewModel;
    int isQari = 1;
    String title = null;
    ViewState state;
    String type;
    int isNava;
    if ((flags & 7L) != 0L) {
      MutableLiveData stateData;
      if (viewModel != null) {
        stateData = viewModel.getState3();
      } else {
        stateData = null;
      }
      // Registers stateData as local field 0 so that later value changes call onFieldChange; a
      // null stateData drops any earlier registration.
      updateLiveDataRegistration(0, stateData);
      state = stateData != null ? (ViewState) stateData.getValue() : null;
      // Mask 6 leaves out the state bit, so a state change alone does not recompute the title.
      long typeFlags = flags & 6L;
      if (typeFlags != 0L) {
        if (viewModel != null) {
          type = viewModel.getQuery();
        } else {
          type = null;
        }
        if ("nava".equals(type)) {
          isNava = 1;
        } else {
          isNava = 0;
        }
        if (typeFlags != 0L) {
          if (isNava != 0) {
            flags |= 0x40L;
          } else {
            flags |= 0x20L;
          }
        }
      } else {
        isNava = 0;
        type = null;
      }
    } else {
      isNava = 0;
      type = null;
      state = null;
    }
    long otherTypeFlags = 0x20L & flags;
    String otherTitle;
    if (otherTypeFlags != 0L) {
      // With query "qari", isQari keeps its initial 1 and the first string is picked. A null query
      // or any other value sets isQari to 0 and picks the second string.
      if (!"qari".equals(type)) {
        isQari = 0;
      }
      if (otherTypeFlags != 0L) {
        flags |= isQari != 0 ? 16L : 8L;
      }
      otherTitle = isQari != 0 ? "\u0642\u0631\u0627\u0626\u062a" : "\u0633\u062e\u0646\u0631\u0627\u0646\u06cc";
    } else {
      otherTitle = null;
    }
    long titleFlags = flags & 6L;
    if (titleFlags != 0L) {
      // Example: query "nava" gives isNava 1 and sets 0x40, which skips the 0x20 branch, so the
      // third string is used. Any other query uses otherTitle from above.
      title = isNava != 0 ? "\u0646\u0648\u0627" : otherTitle;
    }
    if ((flags & 7L) != 0L) {
      DataBindingAdapterKt.bindViewState(progressBar, state);
    }
    if (titleFlags != 0L) {
      TextViewBindingAdapter.setText(statusText, title);
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel3State((MutableLiveData<ViewState>) variable,
            fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel3State(MutableLiveData<ViewState> ViewModel3State, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and returns true, so the next pass reruns only the progress bar
      // update and skips the title. Any other field id changes nothing.
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every variable id is treated as the view model. Bit 0x2 makes the next pass recompute both
    // the state and the title.
    mViewModel = (MeetingSeriesViewModel) variable;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
    return true;
  }

}
