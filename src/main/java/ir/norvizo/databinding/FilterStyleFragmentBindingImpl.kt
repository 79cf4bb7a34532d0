/*
 * Binds a style-filter screen by wiring five click targets to navigation. No LiveData is observed,
 * so onFieldChange always returns false, and executeBindings attaches listeners only on passes
 * that carry the initial-binding bit 2. Each listener is an OnClickListener with its own source
 * id, and _internalCallbackOnClick switches on that id. The branches navigate up, open the
 * send-poem screen, open the style filter list with a listType argument, or follow the
 * filter-dialog action. Every branch does nothing until setVariable has stored a
 * FilterStyleViewModel.
 */
package ir.norvizo.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.style.filterStyle.FilterStyleViewModel
import ir.norvizo.generated.callback.OnClickListener

class FilterStyleFragmentBindingImpl: FilterStyleFragmentBinding, OnClickListener.Listener {

    // bit 0: view model, bit 1: initial binding
    var mDirtyFlags: Long = -1

    val imageViewBack: AppCompatImageView

    val imageViewForward: AppCompatImageView

    // variables
    val backCallback: OnClickListener

    val creatorFilterCallback: OnClickListener

    val subjectFilterCallback: OnClickListener

    val navigateBackCallback: OnClickListener

    val sendPoemCallback: OnClickListener

    /**
     * The array has sixteen slots: 0 is the root, 1 and 2 the back and forward images, 3 and 4 the
     * chips, and 5 the title. Slots 6-15 hold the views named in sViewsWithIds, and of these 11,
     * 14 and 15 go to the superclass.
     */
    constructor(root: View) : this(
        root,
        ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds)
    )

    private constructor(
        root: View,
        bindings: Array<Any?>
    ) : super(root, bindings[5] as AppCompatTextView, bindings[3] as Chip, bindings[4] as Chip, bindings[15] as ViewPager2, bindings[11] as TabLayout, bindings[14] as AppCompatTextView) {
        titleView.setTag(null)
        firstChip.setTag(null)
        secondChip.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        imageViewBack = (bindings[1] as AppCompatImageView).also {
            it.setTag(null)
        }

        imageViewForward = (bindings[2] as AppCompatImageView).also {
            it.setTag(null)
        }

        setRootTag(root)
        // listeners
        backCallback = OnClickListener(this, 5)
        creatorFilterCallback = OnClickListener(this, 3)
        subjectFilterCallback = OnClickListener(this, 4)
        navigateBackCallback = OnClickListener(this, 1)
        sendPoemCallback = OnClickListener(this, 2)
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Sets bit 1, but executeBindings acts only on bit 2, so a new view model changes no view; the
     * click handler reads it at click time.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        this.viewModel = variableValue as FilterStyleViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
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
        // Bit 2 is present only on the first pass or after invalidateAll, so the listeners are set
        // once per full rebind.
        if (dirtyFlags and 2L != 0L) {
            this.titleView.setOnClickListener(this.backCallback)
            firstChip.setOnClickListener(this.creatorFilterCallback)
            secondChip.setOnClickListener(this.subjectFilterCallback)
            imageViewBack.setOnClickListener(this.navigateBackCallback)
            imageViewForward.setOnClickListener(this.sendPoemCallback)
        }
    }

    /**
     * viewModel is read once per click, and a null view model makes every id a no-op.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val viewModel = this.viewModel
        when (sourceId) {
            1 -> {
                if (viewModel != null) {
                    Navigation.findNavController(callbackArg).navigateUp()
                }
            }
            2 -> {
                if (viewModel != null) {
                    Navigation.findNavController(callbackArg)
                        .navigate(R.id.sendPoemFragment, null, null)
                }
            }
            // Ids 3 and 4 open the same destination and differ only in the listType string passed
            // in the bundle.
            3 -> {
                if (viewModel != null) {
                    val bundle = Bundle()
                    bundle.putString("listType", "style_creator")
                    Navigation.findNavController(callbackArg)
                        .navigate(R.id.styleFilterListFragment, bundle, null)
                }
            }
            4 -> {
                if (viewModel != null) {
                    val bundle = Bundle()
                    bundle.putString("listType", "subject_style")
                    Navigation.findNavController(callbackArg)
                        .navigate(R.id.styleFilterListFragment, bundle, null)
                }
            }
            // Id 5, which comes from the title view, follows a navigation action rather than a
            // destination id.
            5 -> {
                val viewModelJavaLangObjectNull = viewModel != null
                if (viewModelJavaLangObjectNull) {
                    Navigation.findNavController(callbackArg)
                        .navigate(ActionOnlyNavDirections(R.id.action_style_filter_to_filter_dialog))
                }
            }
        }
    }


    /**
     * Maps ten layout view ids to slots 6-15, so mapBindings can fill the array positions read in
     * the private constructor.
     */
    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 6)
            sViewsWithIds.put(R.id.coolToolbar, 7)
            sViewsWithIds.put(R.id.txtNava, 8)
            sViewsWithIds.put(R.id.scrollFilter, 9)
            sViewsWithIds.put(R.id.filteredChip, 10)
            sViewsWithIds.put(R.id.tabPages, 11)
            sViewsWithIds.put(R.id.layoutInformation, 12)
            sViewsWithIds.put(R.id.txtSoundType, 13)
            sViewsWithIds.put(R.id.txtPostNumber, 14)
            sViewsWithIds.put(R.id.pagerStyleItems, 15)
        }

    }
}
