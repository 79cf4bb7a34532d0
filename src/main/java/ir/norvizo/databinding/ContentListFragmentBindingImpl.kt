/*
 * Shows the view model's subjects LiveData list in a two-column grid. setVariable and changes to
 * that LiveData raise dirty bits and request a rebind. executeBindings then re-registers the
 * LiveData as local field 0 and reads its list. When the list is non-null, it installs a fresh
 * GridLayoutManager and ContentListAdapter on the RecyclerView.
 */
package ir.norvizo.databinding

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ir.norvizo.app.ui.poem_style.content.ContentListAdapter
import ir.norvizo.app.ui.poem_style.content.content.SubjectListViewModel
import ir.norvizo.domain.model.ContentModel

class ContentListFragmentBindingImpl : ContentListFragmentBinding {
    // 0x1: subjects changed, 0x2: view model set, 0x4: initial bind
    var dirtyFlags: Long = -1L

    val recyclerView: RecyclerView

    constructor(view: View) : this(
            view,
            ViewDataBinding.mapBindings(null, view, 2, null, null)
    )

    private constructor(
            root: View,
            bindings: Array<Any?>
    ) : super(1, root, null) {
        (bindings[0] as CoordinatorLayout).setTag(null)

        recyclerView = bindings[1] as RecyclerView
        recyclerView.setTag(null)

        setRootTag(root)
        // 0x4 lies inside the 0x7 mask, so the first pass already registers and reads subjects if
        // a view model exists.
        synchronized(this) {
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * variableId is ignored, and the argument is always taken as the SubjectListViewModel, null
     * included.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as SubjectListViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSubjects(`object` as MutableLiveData<List<ContentModel>>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which requests a rebind.
     */
    private fun onChangeViewModelSubjects(viewModelSubjects: MutableLiveData<List<ContentModel>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val model = viewModel
        // Any of the three bits leads to a full re-read, since nothing is cached between passes.
        val changed = flags and 0x7L
        var viewModelSubjects: List<ContentModel>? = null
        if (changed != 0L) {
            val viewModelSubjectsDataBinding = model?.subjects
            // Registering on every pass keeps the observation on the current view model's
            // LiveData, whose changes then arrive through onFieldChange as local field 0.
            updateLiveDataRegistration(0, viewModelSubjectsDataBinding)
            if (viewModelSubjectsDataBinding != null) {
                viewModelSubjects = viewModelSubjectsDataBinding.getValue() as List<ContentModel>?
            }
        }

        if (changed != 0L) {
            val view = recyclerView
            // A null list or a missing view model leaves the previous layout manager and adapter
            // in place. Each non-null update builds a new adapter, so a change from 4 to 6 items
            // replaces the whole adapter rather than updating it.
            if (viewModelSubjects != null) {
                view.context
                view.layoutManager = GridLayoutManager(view.context, 2)
                view.adapter = ContentListAdapter(viewModelSubjects)
            }
        }
    }
}
