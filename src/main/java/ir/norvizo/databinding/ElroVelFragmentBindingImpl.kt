/*
 * Binds a filter screen to an ElroVelViewModel. It shows the loading state on a progress bar,
 * shows the total item count of the filter results, and turns six clicks into navigation.
 * setVariable sets bit 0x4, and two observed LiveData fields set bits 0x1 and 0x2 through
 * onFieldChange; each change schedules a rebind. executeBindings takes the pending bits and
 * refreshes only the views whose mask overlaps them. Click listeners are attached only on the
 * full-refresh bit 0x8, and all of them route through _internalCallbackOnClick by callback id.
 */
package ir.norvizo.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.poem_style.poem.elroVel.ElroVelViewModel
import ir.norvizo.app.utils.CollapsibleToolbar
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.domain.model.PaginationSearchModel
import ir.norvizo.generated.callback.OnClickListener

/**
 * The base class receives the views in mapped slots 6, 5, 4, 3, 18, 11, 7 and 17; each cast throws
 * ClassCastException if the layout puts another view type in that slot.
 */
class ElroVelFragmentBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : ElroVelFragmentBinding(
    root,
    bindings[6] as AppCompatTextView,
    bindings[5] as Chip,
    bindings[4] as Chip,
    bindings[3] as Chip,
    bindings[18] as RecyclerView,
    bindings[11] as View,
    bindings[7] as AppCompatTextView,
    bindings[17] as AppCompatEditText,
), OnClickListener.Listener {

    /**
     * mapBindings walks the view tree under root into a 19-slot array and places views whose ids
     * appear in sViewsWithIds at the listed slot; the constructor call and init then read the
     * slots by number.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds))

    /**
     * Pending-change bits: 0x1 loadingState changed, 0x2 filterItems changed, 0x4 viewModel
     * replaced, 0x8 full refresh. The value starts as -1, with all bits set, until init sets it to
     * 8.
     */
    var mDirtyFlags: Long = -1

    val backButton: AppCompatImageView

    val sendPoemButton: AppCompatImageView

    val progressBar: ContentLoadingProgressBar

    /**
     * Each listener forwards clicks to _internalCallbackOnClick with the id given in init, and
     * that id selects the branch there.
     */
    val poetFormatListener: OnClickListener

    val poetListener: OnClickListener

    val sendPoemListener: OnClickListener

    val filterListener: OnClickListener

    val backListener: OnClickListener

    val subjectListener: OnClickListener

    companion object {
        /**
         * Maps layout view ids to slots 9 to 18 of the bindings array; these numbers must agree
         * with the slot casts in the constructor call and in init.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.appbar, 9)
            put(R.id.coolToolbar, 10)
            put(R.id.toolbar, 11)
            put(R.id.navaLogo, 12)
            put(R.id.scrollFilter, 13)
            put(R.id.filteredChip, 14)
            put(R.id.layoutInformation, 15)
            put(R.id.txtSoundType, 16)
            put(R.id.txtSearch, 17)
            put(R.id.recyclerPoems, 18)
        }
    }

    init {
        // views that are not kept here are only checked for their type
        bindings[9] as AppBarLayout
        bindings[10] as CollapsibleToolbar
        bindings[14] as ChipGroup
        bindings[15] as ConstraintLayout
        bindings[12] as AppCompatImageView
        bindings[13] as HorizontalScrollView
        bindings[16] as AppCompatTextView

        txtTitle.setTag(null)
        chipFirst.setTag(null)
        chipSecond.setTag(null)
        chipThird.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        backButton = bindings[1] as AppCompatImageView
        backButton.setTag(null)
        sendPoemButton = bindings[2] as AppCompatImageView
        sendPoemButton.setTag(null)
        progressBar = bindings[8] as ContentLoadingProgressBar
        progressBar.setTag(null)
        txtCount.setTag(null)
        setRootTag(root)
        // Callback ids 1 to 6 here must match the branches of _internalCallbackOnClick; an id with
        // no branch makes the click do nothing.
        poetFormatListener = OnClickListener(this, 5)
        poetListener = OnClickListener(this, 3)
        sendPoemListener = OnClickListener(this, 2)
        filterListener = OnClickListener(this, 6)
        backListener = OnClickListener(this, 1)
        subjectListener = OnClickListener(this, 4)
        // Setting only bit 8 makes the first executeBindings run every branch, since 8 falls
        // inside the 0xf, 0xd, 0xe and 0x8 masks.
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Replaces any pending bits with the full-refresh bit, so the next pass redoes every view and
     * re-attaches every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var loadingStateValue: ViewState<*>? = null
        var listValue: PaginationSearchModel? = null
        var dirtyFlags: Long = 0
        var pojoCountString: String? = null
        // The flags are copied and cleared under the lock, so a change signaled during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelLoadingState = viewModel
        // Fallback count, so the count text reads "0" when there is no list value.
        val pojoCount = 0
        if (dirtyFlags and 0xfL != 0L) {
            // 0xd is 0x1, 0x4 and 0x8 combined. The loading state is re-read when it changed, when
            // the view model changed or on a full refresh. It is not re-read when only filterItems
            // changed, because 0x2 and 0xd is 0.
            if (dirtyFlags and 0xdL != 0L) {
                val loadingStateData: MutableLiveData<*>? = viewModelLoadingState?.loadingState
                // Registering under local id 0 makes later value changes of this LiveData arrive
                // at onFieldChange case 0; a null LiveData clears the registration.
                updateLiveDataRegistration(0, loadingStateData)
                loadingStateValue = loadingStateData?.getValue() as ViewState<*>?
            }
            // 0xe is 0x2, 0x4 and 0x8 combined. Example: a filterItems update with totalItems 42
            // sets bit 0x2, so this branch runs and the count text becomes "42" while the progress
            // bar is left alone.
            if (dirtyFlags and 0xeL != 0L) {
                val filterItemsData: MutableLiveData<*>? = viewModelLoadingState?.filterItems
                updateLiveDataRegistration(1, filterItemsData)
                listValue = filterItemsData?.getValue() as PaginationSearchModel?
                pojoCountString = (listValue?.totalItems ?: pojoCount).toString()
            }
        }

        // The listeners depend on nothing observed, so they are set only on a full refresh and not
        // on each data change.
        if (dirtyFlags and 0x8L != 0L) {
            txtTitle.setOnClickListener(filterListener)
            chipFirst.setOnClickListener(poetFormatListener)
            chipSecond.setOnClickListener(subjectListener)
            chipThird.setOnClickListener(poetListener)

            backButton.setOnClickListener(backListener)
            sendPoemButton.setOnClickListener(sendPoemListener)

        }
        if (dirtyFlags and 0xdL != 0L) {
            progressBar.bindLoadingState(loadingStateValue)
        }
        if (dirtyFlags and 0xeL != 0L) {

            TextViewBindingAdapter.setText(txtCount, pojoCountString)


        }
    }

    /**
     * Turns a change on an observed LiveData into a dirty bit: local id 0 (loadingState) sets 0x1
     * and local id 1 (filterItems) sets 0x2. Returning true asks for a rebind; any other local id
     * or field id returns false and changes nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // fieldId 0 means the whole live data changed
        when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ignores variableId and casts any variable to ElroVelViewModel, so a value of another type
     * throws ClassCastException, while null is accepted. Bit 0x4 then makes both LiveData branches
     * re-read from the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as ElroVelViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Each branch reads viewModel only to check that it is set, so with no view model bound the
     * click is dropped. sourceView is the clicked view, and each branch uses it to find the
     * NavController.
     */
    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View?) {
        when (callbackId) {
            // The three list branches (5, 3 and 4) open the same destination and differ only in
            // the "type" value, which matches one of the cases that ElroVelListFragmentBindingImpl
            // switches on.
            5 -> {
                val viewModel_poetFormatClick = viewModel
                if ((viewModel_poetFormatClick != null)) {
                    val bundle = Bundle()
                    bundle.putString("content_type", "poem")
                    bundle.putString("type", "poem_poetry_format")
                    Navigation.findNavController(sourceView!!)
                        .navigate(R.id.elroVelListFragment, bundle, null)
                }
            }
            3 -> {
                val viewModel_poetClick = viewModel
                if ((viewModel_poetClick != null)) {
                    val bundle1 = Bundle()
                    bundle1.putString("type", "poem_poet_type")
                    bundle1.putString("content_type", "poem")

                    Navigation.findNavController(sourceView!!)
                        .navigate(R.id.elroVelListFragment, bundle1, null)
                }
            }
            2 -> {
                val viewModel_sendPoemClick = viewModel
                if ((viewModel_sendPoemClick != null)) {

                    Navigation.findNavController(sourceView!!)
                        .navigate(ActionOnlyNavDirections(R.id.action_poem_filter_to_send_poem))

                }
            }
            6 -> {
                val viewModel_filterClick = viewModel
                if ((viewModel_filterClick != null)) {
                    Navigation.findNavController(sourceView!!)
                        .navigate(ActionOnlyNavDirections(R.id.action_poem_filter_to_filter_dialog))
                }
            }
            1 -> {
                val viewModelBackPress = viewModel
                if ((viewModelBackPress != null)) {

                    Navigation.findNavController(sourceView!!).popBackStack()

                }
            }
            4 -> {
                val viewModel_subjectClick = viewModel
                if ((viewModel_subjectClick != null)) {
                    val bundle2 = Bundle()
                    bundle2.putString("content_type", "poem")
                    bundle2.putString("type", "poem_subject_type")
                    Navigation.findNavController(sourceView!!)
                        .navigate(R.id.elroVelListFragment, bundle2, null)
                }
            }
        }
    }
}
