/*
 * Finds the stream player layout's views once through mapBindings and viewIdMap and hands them to
 * the base class fields. No value in this layout is bound from data, so executeBindings only
 * clears dirtyFlags. The 0x2 bit, set by the constructor and by invalidateAll, keeps
 * hasPendingBindings true until that pass runs. setVariable casts its argument to StreamViewModel
 * and returns true.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.R;
import ir.norvizo.app.ui.musicPlayer.streamPlayer.StreamViewModel;
import ir.norvizo.app.utils.CircleImageView;

public class FragmentStreamBindingImpl extends FragmentStreamBinding {
  /**
   * Slot 0 is the root, so numbering starts at 1; eleven ids plus the root give the 12 entries
   * passed to mapBindings.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.playerToolbar, 1);
    viewIdMap.put(R.id.btnColsPage, 2);
    viewIdMap.put(R.id.btnExit, 3);
    viewIdMap.put(R.id.txtName, 4);
    viewIdMap.put(R.id.imgAvatar, 5);
    viewIdMap.put(R.id.playPauseButton, 6);
    viewIdMap.put(R.id.btnPlayer, 7);
    viewIdMap.put(R.id.btnPause, 8);
    viewIdMap.put(R.id.streamPlayPauseLoading, 9);
    viewIdMap.put(R.id.equalizer, 10);
    viewIdMap.put(R.id.btnPersonInfo, 11);
  }

  /**
   * Starts with every bit set, and the constructor narrows it to the single full-rebind bit.
   */
  public long dirtyFlags = -1L;

  public FragmentStreamBindingImpl(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIdMap));
  }

  private FragmentStreamBindingImpl(View root, Object[] bindings) {
    // Each index follows viewIdMap; for example, btnPersonInfo is entry 11, so bindings[11] is
    // cast to AppCompatImageView, and a different view type in the layout makes the cast throw.
    super(root, (AppCompatImageButton) bindings[2], (AppCompatImageButton) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7], (LottieAnimationView) bindings[10], (CircleImageView) bindings[5], (FrameLayout) bindings[6], (CircularProgressIndicator) bindings[9], (MaterialTextView) bindings[4]);
    // the toolbar is not kept in a field
    ConstraintLayout playerToolbar = (ConstraintLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from the view later.
    setRootTag(root);
    synchronized(this) {
      // 0x2 is the only bit this binding uses; it marks the pending first pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no values to push, so the pass only clears the flags, under the same lock the
      // other methods use.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Sets the same bit as the constructor and schedules the empty pass.
          dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The flags are read under the lock, so a bit set on another thread is seen.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    StreamViewModel viewModel = (StreamViewModel) variable;
    // Returns true for any variable id, but the cast above throws if the value is not a
    // StreamViewModel.
    return true;
  }
}
