/*
 * Shows a person's albums in a RecyclerView and drives a progress bar from a loading state, both
 * read from LiveData on PersonAlbumViewModel. The mask bits are 0x1 for an albumsState emission,
 * 0x2 for an albumsLiveData emission, 0x4 for a new view model and 0x8 for a full invalidation.
 * executeBindings splits them with two masks, so each LiveData emission touches only its own
 * views.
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
import ir.norvizo.app.ui.eulogist.album.PersonAlbumAdapter
import ir.norvizo.app.ui.eulogist.album.PersonAlbumViewModel
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.app.utils.show
import ir.norvizo.domain.model.AlbumPerson

class FragmentPersonAlbumBindingImpl private constructor(view: View, os: Array<Any?>) :
  FragmentPersonAlbumBinding(view, os[1] as RecyclerView, os[3] as AppCompatTextView) {

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds))

  val progressBar: ContentLoadingProgressBar

  var dirtyFlags = -1L

  init {
    (os[0] as FrameLayout).tag = null
    progressBar = os[2] as ContentLoadingProgressBar
    progressBar.tag = null
    recyclerView.tag = null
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
    var state: ViewState<*>? = null
    var person: AlbumPerson? = null
    val viewModel = mPersonAlbumViewModel
    // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. If only albumsState emits, the mask is 0x1: 0x1
    // and 0xd is nonzero, so the progress bar updates, while 0x1 and 0xe is 0, so the adapter is
    // left alone.
    if (dirtyFlags and 0xfL != 0L) {
      if (dirtyFlags and 0xeL != 0L) {
        val albumsLiveData = viewModel?.albumsLiveData
        // Local field id 1 routes albumsLiveData changes through onFieldChange to bit 0x2, and id
        // 0 below routes albumsState to bit 0x1.
        updateLiveDataRegistration(1, albumsLiveData)

        person = albumsLiveData?.value as AlbumPerson?
      }
      if (dirtyFlags and 0xdL != 0L) {
        val albumsState = viewModel?.albumsState
        updateLiveDataRegistration(0, albumsState)

        state = albumsState?.value
      }
    }
    if (dirtyFlags and 0xdL != 0L) {

      bindLoadingState(progressBar, state)
    }
    if (dirtyFlags and 0xeL != 0L) {
      // the click listener is required even when there is nothing to show
      val itemClickListener = viewModel?.onPersonRowItemClickListener!!
      // Each albums emission builds a new adapter, while a null value leaves the previous adapter
      // in place.
      if (person != null) {
        recyclerView.adapter = PersonAlbumAdapter(person, itemClickListener)
        if (person.albums.albumItems.isEmpty()) {
          emptyText.show()
        }
      }
    }
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) =
    when (localFieldId) {
      0 -> {
        onChangeViewModelAlbumsState(`object`, fieldId)
      }

      1 -> {
        onChangeViewModelAlbumsLiveData(`object`, fieldId)
      }

      else -> false
    }

  private fun onChangeViewModelAlbumsState(viewModelAlbumsState: Any?, fieldId: Int): Boolean {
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

  private fun onChangeViewModelAlbumsLiveData(viewModelAlbumsLiveData: Any?, fieldId: Int): Boolean {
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
   * Bit 0x4 is in both masks, so a new view model re-registers both LiveData fields and redraws
   * both parts.
   */
  override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
    this.mPersonAlbumViewModel = viewModel as PersonAlbumViewModel?
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(6)
    requestRebind()
    return true
  }
}
