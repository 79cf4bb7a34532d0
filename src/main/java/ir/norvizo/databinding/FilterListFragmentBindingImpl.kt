/*
 * Binds a filter list screen to a FilterListViewModel. Six of its LiveData are observed in slots
 * 0-5, and whenever anything is dirty their values go to fillFilterListItem. The same call also
 * receives three click listeners from the view model, the RecyclerView, the title text and the
 * search field. Each slot's handler sets its own bit (1, 2, 4, 8, 16 or 32), setVariable sets 64
 * and invalidateAll resets to 128. executeBindings takes and clears the flags under the lock, so
 * changes that arrive during a pass wait for the next one. The back button pops the navigation
 * back stack once a view model exists.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.FilterListViewModel
import ir.norvizo.app.utils.fillFilterListItem
import ir.norvizo.generated.callback.OnClickListener

class FilterListFragmentBindingImpl: FilterListFragmentBinding, OnClickListener.Listener {

    // bits 0-5: live data fields, bit 6: view model, bit 7: initial binding
    var mDirtyFlags: Long = -1

    val recyclerView: RecyclerView

    val backCallback: OnClickListener


    /**
     * The array has five slots: 0 is the ConstraintLayout root, 1 the back button and 2 the
     * RecyclerView. Slots 3 and 4 hold txtTitle and txtSearch from sViewsWithIds and are passed up
     * as the title TextView and the search field.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds)
    )


    private constructor(
        root: View,
        bindings: Array<Any?>
    ) : super(
        root,
        bindings[1] as AppCompatImageView,
        bindings[4] as AppCompatEditText,
        bindings[3] as TextView
    ) {
        backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView = (bindings[2] as RecyclerView).also {
            it.setTag(null)
        }
        setRootTag(root)
        backCallback = OnClickListener(this, 1)
        synchronized(this) {
            // Bit 7 alone marks the first pass, which is the only kind of pass that attaches the
            // back-button listener.
            mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * Runs only when a view model is set; the nav controller found from the clicked view then pops
     * one destination.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.mViewModel
        val viewModelJavaLangObjectNull = viewModel != null

        if (viewModelJavaLangObjectNull) {
            Navigation.findNavController(callbackArg).popBackStack()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Each slot routes to a handler that reacts only to field id 0 and returns true so a rebind is
     * scheduled; any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSoundType(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelSubjectItems(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewModelYearItems(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
            3 -> {
                return onChangeViewModelLoading(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
            4 -> {
                return onChangeViewModelEulogistName(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
            5 -> {
                return onChangeViewModelEulogistItems(
                    `object` as MutableLiveData<*>?,
                    fieldId
                )
            }
        }
        return false
    }

    /**
     * Slot 0 carries the view model's filterType LiveData, as registered in executeBindings, and a
     * change to it sets bit 1.
     */
    private fun onChangeViewModelSoundType(ViewModelSoundType: MutableLiveData<*>?,
                                           fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 is subjectItems; a change sets bit 2.
     */
    private fun onChangeViewModelSubjectItems(ViewModelSubjectItems: MutableLiveData<*>?,
                                              fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 is yearItems; a change sets bit 4.
     */
    private fun onChangeViewModelYearItems(ViewModelYearItems: MutableLiveData<*>?,
                                           fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 holds quranItems, not a loading flag; a change to it sets bit 8.
     */
    private fun onChangeViewModelLoading(ViewModelLoading: MutableLiveData<*>?,
                                         fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 4 holds the soundType LiveData; a change sets bit 16.
     */
    private fun onChangeViewModelEulogistName(ViewModelEulogistName: MutableLiveData<*>?,
                                              fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 5 is eulogistItems; a change sets bit 32, the last LiveData bit before the view-model
     * bit 64.
     */
    private fun onChangeViewModelEulogistItems(ViewModelEulogistItems: MutableLiveData<*>?,
                                               fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
        }
        return false
    }

    /**
     * Casts the value whatever variableId is, sets bit 64, notifies property observers and
     * schedules a rebind; it always reports the variable as handled.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        mViewModel = variableValue as FilterListViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: FilterListViewModel? = this.mViewModel
        // 255 covers bits 0-7. A single change, e.g. only eulogistName (16), re-reads all nine
        // view-model LiveData and reruns fillFilterListItem with every argument.
        val dirtyAll = dirtyFlags and 255L != 0L
        // Several locals are named after other fields: this one takes filterType, viewModelLoading
        // takes quranItems and viewModelEulogistName takes soundType. The slot numbers below
        // follow that order.
        val viewModelSoundType = if (dirtyAll) viewModel?.filterType else null
        val viewModelSubjectItems = if (dirtyAll) viewModel?.subjectItems else null
        val viewModelYearItems = if (dirtyAll) viewModel?.yearItems else null
        val viewModelLoading = if (dirtyAll) viewModel?.quranItems else null
        val viewModelEulogistName = if (dirtyAll) viewModel?.soundType else null
        val viewModelEulogistItems = if (dirtyAll) viewModel?.eulogistItems else null
        if (dirtyAll) {
            // Re-registering every slot on each dirty pass moves observation to the current view
            // model's LiveData, so a newly set view model replaces the old observers.
            updateLiveDataRegistration(0, viewModelSoundType)
            updateLiveDataRegistration(1, viewModelSubjectItems)
            updateLiveDataRegistration(2, viewModelYearItems)
            updateLiveDataRegistration(3, viewModelLoading)
            updateLiveDataRegistration(4, viewModelEulogistName)
            updateLiveDataRegistration(5, viewModelEulogistItems)
        }
        val soundType = viewModelSoundType?.value
        val subjectItems = viewModelSubjectItems?.value
        val yearItems = viewModelYearItems?.value
        val loading = viewModelLoading?.value
        val eulogistName = viewModelEulogistName?.value
        val eulogistItems = viewModelEulogistItems?.value
        // The listener is attached only when bit 7 is present, that is, on the first pass or after
        // invalidateAll.
        if (dirtyFlags and 128L != 0L) {
            backButton.setOnClickListener(backCallback)
        }
        // The non-null check lets the three click listeners be read straight from the view model;
        // with no view model the whole call is skipped.
        if (dirtyAll && viewModel != null) {
            // Runs on every dirty pass once a view model is bound; the lists may still be null.
            fillFilterListItem(
                recyclerView,
                subjectItems,
                eulogistItems,
                yearItems,
                soundType,
                titleText,
                viewModel.onSubjectItemClickListener,
                searchEdit,
                eulogistName ?: "",
                viewModel.eulogistItemClickListener,
                loading,
                viewModel.onYearItemClick
            )
        }
    }

    /**
     * Routes txtTitle to slot 3 and txtSearch to slot 4 of the five-slot binding array.
     */
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.txtTitle, 3)
            sViewsWithIds.put(R.id.txtSearch, 4)
        }
    }
}
