/*
 * Fills two text views from the view model's dataState LiveData and wires four image buttons that
 * shrink or enlarge the first text, copy it to the clipboard, or pop the back stack. A
 * pending-work bitmask, guarded by synchronized(this), records what changed: 0x1 for a dataState
 * emission, 0x2 for a new view model and 0x4 for a full invalidation. onFieldChange and
 * setVariable only set bits and request a rebind. executeBindings later takes and clears the mask
 * and redraws only what the set bits cover, and clicks come back through _internalCallbackOnClick
 * with the id each listener was built with.
 */
package ir.norvizo.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.musicPlayer.alveDor.AlveDorViewModel
import ir.norvizo.app.utils.extentions.getActivity
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.generated.callback.OnClickListener

class FragmentAlveDorBindingImpl private constructor(view: View, os: Array<Any?>) :
  FragmentAlveDorBinding(view, os[5] as AppCompatTextView, os[4] as AppCompatTextView),
  OnClickListener.Listener {

  /**
   * mapBindings collects eight views into the array by index, and sViewsWithIds adds layoutOptions
   * by its view id at index 7.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))

  val btnFontDecrease: AppCompatImageButton
  val btnFontIncrease: AppCompatImageButton
  val btnCopy: AppCompatImageButton
  val btnBack: AppCompatImageButton

  /**
   * The number given to each listener is the id that _internalCallbackOnClick switches on: 1
   * shrinks, 2 enlarges, 3 copies, 4 goes back.
   */
  val listenerBack = OnClickListener(this, 4)

  val listenerIncrease = OnClickListener(this, 2)

  val listenerCopy = OnClickListener(this, 3)

  val listenerDecrease = OnClickListener(this, 1)

  /**
   * Starts at -1, but the init block sets it to 0x4 before the first rebind, so the first pass
   * takes both the text branch and the listener branch.
   */
  var dirtyFlags = -1L

  init {
    val layoutOptions = os[7] as LinearLayout

    lyricsText.tag = null
    (os[0] as ConstraintLayout).tag = null
    btnFontDecrease = os[1] as AppCompatImageButton
    btnFontDecrease.tag = null
    btnFontIncrease = os[2] as AppCompatImageButton
    btnFontIncrease.tag = null
    btnCopy = os[3] as AppCompatImageButton
    btnCopy.tag = null
    btnBack = os[6] as AppCompatImageButton
    btnBack.tag = null
    translationText.tag = null
    setRootTag(view)
    synchronized(this) {
      dirtyFlags = 0x4L
    }
    requestRebind()
  }

  companion object {

    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.layoutOptions, 7)
    }
  }

  override fun invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x4L
      }
      requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  /**
   * The mask is copied and cleared inside the lock, so a change flagged while this pass runs sets
   * fresh bits and stays pending for the next pass.
   */
  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }

    var text: String? = null
    var name: String? = null
    val viewModel = mViewModel
    // Any of the three bits re-registers dataState as local field 0, so after setVariable (mask
    // 0x2) the observer moves to the new model's LiveData; with no model or no value both texts
    // are set to null.
    if (dirtyFlags and 0x7L != 0L) {
      val viewModelDataState = viewModel?.dataState
      updateLiveDataRegistration(0, viewModelDataState)

      val detail: GarteRen? = viewModelDataState?.value as GarteRen?
      if (detail != null) {
        text = detail.contentText
        name = detail.name
      }
    }
    if (dirtyFlags and 0x7L != 0L) {

      TextViewBindingAdapter.setText(lyricsText, text)
      TextViewBindingAdapter.setText(translationText, name)
    }
    // The listeners never change, so they are set only on a full invalidation and a dataState
    // emission (0x1) skips this.
    if (dirtyFlags and 0x4L != 0L) {

      btnFontDecrease.setOnClickListener(listenerDecrease)
      btnFontIncrease.setOnClickListener(listenerIncrease)
      btnCopy.setOnClickListener(listenerCopy)
      btnBack.setOnClickListener(listenerBack)
    }
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) =
    when (localFieldId) {
      0 -> {
        onChangeViewModelDataState(`object`, fieldId)
      }

      else -> false
    }

  private fun onChangeViewModelDataState(viewModelDataState: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
    this.mViewModel = viewModel as AlveDorViewModel?
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(6)
    requestRebind()
    return true
  }

  override fun _internalCallbackOnClick(num: Int, sourceView: View) {
    val textLyric = this@FragmentAlveDorBindingImpl.lyricsText
    when (num) {
      1 -> {
        val viewModelLocal = mViewModel
        if (viewModelLocal != null) {
          // selectedIndex bounds the steps, each worth 3 pixels of text size: shrinking stops once
          // it reaches -3 and enlarging once it reaches 7, so starting from 0 there are at most 3
          // shrinks and 7 enlargements.
          if (viewModelLocal.selectedIndex > -3) {

            viewModelLocal.selectedIndex--
            textLyric.setTextSize(TypedValue.COMPLEX_UNIT_PX, textLyric.textSize - 3)
          }
        }
      }

      2 -> {
        val viewModelLocal = mViewModel
        if (viewModelLocal != null) {
          if (viewModelLocal.selectedIndex < 7) {

            viewModelLocal.selectedIndex++
            textLyric.setTextSize(TypedValue.COMPLEX_UNIT_PX, textLyric.textSize + 3)
          }
        }
      }

      3 -> {
        val viewModelLocal = mViewModel
        if (viewModelLocal != null) {
          // Copies the text currently shown in lyricsText with an empty label; the message is
          // shown even when no clipboard service is returned.
          val context = viewModelLocal.app
          val clipboard: ClipboardManager? =
            context.getSystemService("clipboard") as ClipboardManager?
          val clip: ClipData = ClipData.newPlainText("", textLyric.text)
          if (clipboard != null) {
            clipboard.setPrimaryClip(clip)
          }
          context.showMessage(
            sourceView.context.getString(R.string.was_copied),
            null
          )
        }
      }

      4 -> {
        val viewModelLocal = mViewModel
        if (viewModelLocal != null) {
          val context = sourceView.context
          // The cast throws if the hosting activity is not a MainActivity; with no NavController
          // the click does nothing.
          val activity =
            context.getActivity() as MainActivity

          val navController = activity.navControllerLiveData?.value
          if (navController != null) {
            navController.popBackStack()
          }
        }
      }
    }
  }
}
