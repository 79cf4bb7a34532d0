/*
 * Shows a person's videos in a RecyclerView and drives a progress bar from a loading state, both
 * read from LiveData on ZentaTorViewModel. The bits are 0x1 for a loadState emission, 0x2 for a
 * videos emission, 0x4 for a new view model and 0x8 for a full invalidation. executeBindings
 * rebuilds the adapter on 0xe and updates the progress bar on 0xd.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.BR
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.eulogist.video.ZentaTorAdapter
import ir.norvizo.app.ui.eulogist.video.ZentaTorViewModel
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.app.utils.show
import ir.norvizo.domain.model.VideoPerson

class FragmentZentaTorBindingImpl private constructor(view: View, os: Array<Any?>) :
  FragmentZentaTorBinding(view, os[3] as AppCompatTextView) {

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

  val recyclerView: RecyclerView

  val progressBar: ContentLoadingProgressBar

  var dirtyFlags = -1L

  init {
    (os[0] as FrameLayout).tag = null
    recyclerView = os[1] as RecyclerView
    recyclerView.tag = null
    progressBar = os[2] as ContentLoadingProgressBar
    progressBar.tag = null
    setRootTag(view)
    synchronized(this) {
      dirtyFlags = 0x8L
    }
    requestRebind()
  }

  companion object {

    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.txtNoItem, 3)
    }
  }

  override fun invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x8L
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
    var person: VideoPerson? = null
    var state: ViewState<*>? = null
    val viewModel = mZentaTorViewModel
    if (dirtyFlags and 0xfL != 0L) {
      // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. If only videos emits, the mask is 0x2, so the
      // adapter is rebuilt and the progress bar is untouched.
      if (dirtyFlags and 0xdL != 0L) {
        val loadState = viewModel?.loadState
        // Local field 0 routes loadState changes to bit 0x1, and videos, registered as field 1,
        // routes to bit 0x2.
        updateLiveDataRegistration(0, loadState)

        state = loadState?.value
      }
      if (dirtyFlags and 0xeL != 0L) {
        val videos = viewModel?.videos
        updateLiveDataRegistration(1, videos)

        person = videos?.value
      }
    }
    if (dirtyFlags and 0xeL != 0L) {
      // the click listener is required even when there is nothing to show
      val itemClickListener = viewModel?.onZentaTorItemClickListener!!
      // A null videos value keeps the previous adapter, while each non-null emission replaces it
      // and sets fixed size again.
      if (person != null) {
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = ZentaTorAdapter(person, itemClickListener)
        // An empty videoItem list shows videoText.
        if (person.videos.videoItem.isEmpty()) {
          videoText.show()
        }
      }
    }
    // When both parts are dirty, as on the first 0x8 pass, this runs after the adapter is set.
    if (dirtyFlags and 0xdL != 0L) {

      bindLoadingState(progressBar, state)
    }
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) =
    when (localFieldId) {
      0 -> {
        onChangeViewModelLoadState(`object`, fieldId)
      }

      1 -> {
        onChangeViewModelVideos(`object`, fieldId)
      }

      else -> false
    }

  private fun onChangeViewModelLoadState(viewModelLoadState: Any?, fieldId: Int): Boolean {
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

  private fun onChangeViewModelVideos(viewModelVideos: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x4 is in both masks, so a new view model re-registers loadState and videos and redraws
   * both parts.
   */
  override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
    this.mZentaTorViewModel = viewModel as ZentaTorViewModel?
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(6)
    requestRebind()
    return true
  }
}
