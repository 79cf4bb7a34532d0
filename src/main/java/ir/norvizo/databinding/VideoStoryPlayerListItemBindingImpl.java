/*
 * Concrete binding for a video story player row holding a PlayerView, a thumbnail, a Lottie swipe
 * hint, and download and share buttons. The constructor maps seven slots by id through
 * sViewsWithIds, clears the root ConstraintLayout tag and schedules a rebind. No expressions are
 * bound, so executeBindings only clears the single dirty bit that construction or invalidateAll
 * sets.
 */
package ir.norvizo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import ir.norvizo.R;

public class VideoStoryPlayerListItemBindingImpl extends VideoStoryPlayerListItemBinding {
  // binding index of each view that has an id
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
      // Ids map to slots 1 to 6; slot 0 is the root ConstraintLayout.
      sViewsWithIds.put(R.id.videoPlayerView, 1);
      sViewsWithIds.put(R.id.videoThumbnail, 2);
      sViewsWithIds.put(R.id.swipeDownLottie, 3);
      sViewsWithIds.put(R.id.layoutOption, 4);
      sViewsWithIds.put(R.id.btnDownload, 5);
      sViewsWithIds.put(R.id.btnShare, 6);
  }

  public VideoStoryPlayerListItemBindingImpl(View _root) {
    // Arguments follow this base class's order: zero local fields, the root, then no binding
    // component.
    super(0, _root, null);
    // Seven slots: the root plus six id views.
    final Object[] bindings = ViewDataBinding.mapBindings(null, _root, 7, null, sViewsWithIds);
    final AppCompatImageView btnDownload = (AppCompatImageView) bindings[5];
    final AppCompatImageView btnShare = (AppCompatImageView) bindings[6];
    final LinearLayout layoutOption = (LinearLayout) bindings[4];
    final LottieAnimationView swipeDownLottie = (LottieAnimationView) bindings[3];
    final PlayerView videoPlayerView = (PlayerView) bindings[1];
    final ImageView videoThumbnail = (ImageView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    synchronized(this) {
        // The bit stays set, and hasPendingBindings returns true, until the requested pass runs
        // executeBindings.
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
    // No observables are registered, so no field change is ever reported.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, final Object variable) {
      return true;
  }
}
