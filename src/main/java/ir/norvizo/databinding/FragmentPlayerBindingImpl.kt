/*
 * Wires click handling for a player screen, where two image views open other destinations for the
 * song currently held by MusicPlayerRemote. No view data is observed. Bit 0x1 marks a set view
 * model and bit 0x2 a full invalidation, and only 0x2 makes executeBindings attach the listeners.
 * The other views are handed to the superclass or found by view id and carry no bindings.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.normal.PlayerFragmentViewModel
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.generated.callback.OnClickListener
import ir.norvizo.playerImplementation.util.MusicPlayerRemote

class FragmentPlayerBindingImpl private constructor(view: View, os: Array<Any?>) :
  FragmentPlayerBinding(
    view,
    os[10] as AppCompatImageButton,
    os[8] as AppCompatImageButton,
    os[2] as AppCompatImageView,
    os[9] as AppCompatImageButton,
    os[11] as AppCompatImageView,
    os[1] as AppCompatImageView,
    os[3] as View
  ), OnClickListener.Listener {

  /**
   * There are twelve slots: index 0 is the root, 3 to 11 come from sViewsWithIds by view id, and 1
   * and 2 are found through their binding tags.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds))

  /**
   * Both listeners are built once per binding and attached only on an invalidation pass.
   */
  val listenerReport = OnClickListener(this, 1)

  val listenerComment = OnClickListener(this, 2)

  /**
   * The init block replaces -1 with 0x2 before the first rebind, so the first pass attaches both
   * listeners.
   */
  var dirtyFlags = -1L

  init {
    val header = os[5] as LinearLayout
    val playerToolbar = os[7] as ConstraintLayout
    val statusBarContainer = os[6] as FrameLayout
    val statusBarShadow = os[4] as RelativeLayout

    imgNava.tag = null
    imgVolume.tag = null
    (os[0] as ConstraintLayout).tag = null
    setRootTag(view)
    synchronized(this) {
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  companion object {

    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.colorGradientBackground, 3)
      sViewsWithIds.put(R.id.statusBarShadow, 4)
      sViewsWithIds.put(R.id.dummy_statusbar_actionbar, 5)
      sViewsWithIds.put(R.id.statusBarContainer, 6)
      sViewsWithIds.put(R.id.playerToolbar, 7)
      sViewsWithIds.put(R.id.btnColsPage, 8)
      sViewsWithIds.put(R.id.btnSetting, 9)
      sViewsWithIds.put(R.id.btnAddToFavorite, 10)
      sViewsWithIds.put(R.id.btnShare, 11)
    }
  }

  override fun invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x2L
      }
      requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    // A view-model change alone (0x1) leaves the listeners as they are, since they do not depend
    // on the model.
    if (dirtyFlags and 0x2L != 0L) {

      imgNava.setOnClickListener(listenerComment)
      imgVolume.setOnClickListener(listenerReport)
    }
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Casts the value to PlayerFragmentViewModel whatever variableId is. Bit 0x1 has no branch in
   * executeBindings, so that pass only clears the mask. The click handlers read mViewModel at
   * click time, so a null model turns both clicks off.
   */
  override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
    this.mViewModel = viewModel as PlayerFragmentViewModel?
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(6)
    requestRebind()
    return true
  }

  override fun _internalCallbackOnClick(num: Int, sourceView: View) {
    when (num) {
      // Id 1 is listenerReport on imgVolume, id 2 is listenerComment on imgNava. Both need a
      // view model and a MainActivity host, or the cast throws. With no NavController the click
      // does nothing.
      1 -> {
        val viewModelLocal = mViewModel
        if (viewModelLocal != null) {
          val context = sourceView.context
          val activity =
            context.getActivity() as MainActivity

          val navController = activity.navControllerLiveData?.value
          if (navController != null) {
            // The song id is read from MusicPlayerRemote when tapped, not at bind time, so it
            // follows the track playing at that moment. It is passed under the key "navaId" with
            // no navigation options.
            navController.navigate(
              R.id.calbeRiaFragment,
              bundleOf(
                "navaId" to MusicPlayerRemote.currentSong.id
              ),
              null
            )
          }
        }
      }

      2 -> {
        val viewModelLocal = mViewModel
        if (viewModelLocal != null) {
          val context = sourceView.context
          val activity =
            context.getActivity() as MainActivity

          val navController = activity.navControllerLiveData?.value
          if (navController != null) {
            // The same current song id is passed, here under the key "soundId".
            navController.navigate(
              R.id.commentFragment,
              bundleOf(
                "soundId" to MusicPlayerRemote.currentSong.id
              ),
              null
            )
          }
        }
      }
    }
  }
}
