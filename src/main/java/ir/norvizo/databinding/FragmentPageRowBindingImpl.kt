/*
 * Binds a layout whose only bound behaviour is a back button that navigates up. Bit 0x1 marks a
 * newly set view model and bit 0x2 a full invalidation. executeBindings acts only on 0x2,
 * attaching the listener. Nothing is observed, so onFieldChange never reports a change.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.content.pageRow.PageRowViewModel
import ir.norvizo.generated.callback.OnClickListener

class FragmentPageRowBindingImpl private constructor(view: View, os: Array<Any?>) :
  FragmentPageRowBinding(view, os[4] as RecyclerView), OnClickListener.Listener {

  /**
   * sViewsWithIds supplies indices 2 to 4 by view id, and index 4, recyclerMajles, is passed to
   * the superclass.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds))

  val btnBack: AppCompatImageView

  val listenerBack = OnClickListener(this, 1)

  var dirtyFlags = -1L

  init {
    val layoutToolbar = os[2] as ConstraintLayout
    val txtNava = os[3] as TextView

    (os[0] as ConstraintLayout).tag = null
    btnBack = os[1] as AppCompatImageView
    btnBack.tag = null
    setRootTag(view)
    synchronized(this) {
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  companion object {

    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.layoutToolbar, 2)
      sViewsWithIds.put(R.id.txtNava, 3)
      sViewsWithIds.put(R.id.recyclerMajles, 4)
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
    if (dirtyFlags and 0x2L != 0L) {

      btnBack.setOnClickListener(listenerBack)
    }
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Bit 0x1 triggers a rebind, but executeBindings has no branch keyed on it, so that pass only
   * clears the mask.
   */
  override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
    this.mPageRowViewModel = viewModel as PageRowViewModel?
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(6)
    requestRebind()
    return true
  }

  /**
   * Every click id is handled the same way: if a view model is set, the NavController found from
   * the clicked view navigates up; without one the click is ignored.
   */
  override fun _internalCallbackOnClick(num: Int, sourceView: View) {
    val pageRowViewModelLocal = mPageRowViewModel
    if (pageRowViewModelLocal != null) {
      Navigation.findNavController(sourceView).navigateUp()
    }
  }
}
