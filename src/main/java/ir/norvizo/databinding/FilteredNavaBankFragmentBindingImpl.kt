/*
 * Binds a filter screen's layout to a FilteredNavaBankViewModel. The view model's selectedStyle
 * decides which filter chips are visible and what the first chip's label says. A back image, seven
 * chips, a tab strip and a pager are resolved once from the inflated view tree. Changes are kept
 * in a dirty-bit word guarded by the instance lock: setVariable and invalidateAll set bits and
 * request a rebind, and executeBindings later snapshots and clears them before it touches any
 * view. Clicks reach _internalCallbackOnClick through OnClickListener objects numbered 1 to 8,
 * which either pop the back stack or open filterListFragment with a Bundle of filter type and
 * search text.
 */
package ir.norvizo.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout

import ir.norvizo.app.ui.navaFilters.filterNavabank.filterNava.FilteredNavaBankViewModel
import ir.norvizo.app.utils.CollapsibleToolbar
import ir.norvizo.generated.callback.OnClickListener

/**
 * The private constructor receives the views found by mapBindings. Slots 1 to 8 are the tagged
 * back image and chips, and slots 11, 12, 16 and 17 are placed there through sViewsWithIds. Each
 * cast throws ClassCastException if the layout holds a different widget type at that slot.
 */
class FilteredNavaBankFragmentBindingImpl private constructor(
    container: View,
    bindings: Array<Any?>
) : FilteredNavaBankFragmentBinding(
    container,
    bindings[1] as AppCompatImageView,
    bindings[4] as Chip,
    bindings[7] as Chip,
    bindings[8] as Chip,
    bindings[6] as Chip,
    bindings[5] as Chip,
    bindings[3] as Chip,
    bindings[2] as Chip,
    bindings[17] as ViewPager2,
    bindings[16] as TabLayout,
    bindings[12] as View,
    bindings[11] as View
), OnClickListener.Listener {
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. Higher bits such as 0x100 and
     * 0x200 are only written inside executeBindings as branch markers. The value starts with all
     * bits set until init narrows it to 0x2.
     */
    var dirtyBits: Long = -1L
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: back 1, qari 2,
     * subject 3, year 4, and option4Selected to option7Selected as ids 5 to 8.
     */
    val backButtonClick: OnClickListener
    val qariSelected: OnClickListener
    val subjectSelected: OnClickListener
    val yearSelected: OnClickListener
    val option4Selected: OnClickListener
    val option5Selected: OnClickListener
    val option6Selected: OnClickListener
    val option7Selected: OnClickListener

    /**
     * Public entry point: maps 18 views from the tree into one array, with sViewsWithIds naming
     * the ids that fill slots 9 to 17.
     */
    constructor(container: View) : this(container, ViewDataBinding.mapBindings(null, container, 18, null, sViewsWithIds))

    /**
     * These bare casts only check that the untagged views have the expected types; the results are
     * not kept.
     */
    init {
        (bindings[9] as AppBarLayout)
        (bindings[10] as CollapsibleToolbar)
        (bindings[15] as ChipGroup)
        (bindings[13] as AppCompatImageView)
        (bindings[14] as HorizontalScrollView)
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.imageView.setTag(null)
        this.chipSelectDate.setTag(null)
        this.chipSelectHizb.setTag(null)
        this.chipSelectPage.setTag(null)
        this.chipSelectPart.setTag(null)
        this.chipSelectSurah.setTag(null)
        this.chipSubject.setTag(null)
        this.chipZakerName.setTag(null)
        ((bindings[0]) as ConstraintLayout).setTag(null)
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(container)
        this.backButtonClick = OnClickListener(this, 1)
        this.qariSelected = OnClickListener(this, 2)
        this.subjectSelected = OnClickListener(this, 3)
        this.yearSelected = OnClickListener(this, 4)
        this.option4Selected = OnClickListener(this, 5)
        this.option5Selected = OnClickListener(this, 6)
        this.option6Selected = OnClickListener(this, 7)
        this.option7Selected = OnClickListener(this, 8)
        // Starting at 0x2 makes the first pass attach the listeners and, because style work tests
        // 0x3, also set visibility and the label with a null view model. Traced: the style is
        // null, so the date and subject chips are shown, the other four are hidden and the label
        // is choice_lecture.
        synchronized(this) {
            dirtyBits = 0x2L
        }
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyBits = 0x2L
        }
        requestRebind()
    }

    /**
     * Reports true while any change is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyBits != 0L
        }
    }

    /**
     * Accepts any variableId and casts the value to FilteredNavaBankViewModel, so a value of
     * another type throws while null is accepted. It sets 0x1, notifies property 6, requests a
     * rebind and returns true.
     */
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        this.viewModel = viewModel as FilteredNavaBankViewModel?
        synchronized(this) {
            dirtyBits = dirtyBits or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * No observable fields are registered by this binding, so field changes are reported as not
     * handled.
     */
    override fun onFieldChange(fieldIndex: Int, blockId: Any?, dirtyValue: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var styleType: Long
        var option7Visibility: Int
        var option6Visibility: Int
        var isNavaStyle: Boolean = false
        var translatedStyleText: String?
        synchronized(this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            styleType = dirtyBits
            dirtyBits = 0L
        }
        val viewModel = this.viewModel
        var visibility = 0
        var visibility2 = 0
        var isQariStyle = false
        option7Visibility = 0
        option6Visibility = 0
        var styleTypeValue: String? = null

        // Style-dependent work runs when the view model changed or everything was invalidated. A
        // null view model gives a null style, which equals neither "qari" nor "nava".
        if ((styleType and 0x3L) != 0L) {
            styleTypeValue = viewModel?.selectedStyle
            isQariStyle = styleTypeValue == "qari"
            isNavaStyle = styleTypeValue == "nava"

            if ((styleType and 0x100L) != 0L) {
                styleType = if (isQariStyle) styleType or 0x8L else styleType or 0x4L
            }
            if ((styleType and 0x3L) != 0L) {
                styleType = if (isQariStyle) styleType or 0xa0L else styleType or 0x50L
            }
            if ((styleType and 0x3L) != 0L) {
                // Marks 0x200 for the "nava" label or 0x100 for the resource-chosen label; the
                // text steps below test these markers rather than the booleans.
                styleType = if (isNavaStyle) styleType or 0x200L else styleType or 0x100L
            }

            // 8 and 0 are View.GONE and View.VISIBLE. For "qari" the date and subject chips are
            // hidden and the surah, part, hizb and page chips are shown. Any other style,
            // including null, does the reverse.
            option7Visibility = if (isQariStyle) 8 else 0
            option6Visibility = if (isQariStyle) 0 else 8

            visibility2 = option7Visibility
            visibility = option6Visibility
        }

        // Label, traced per style: "qari" sets 0x100 and gets choice_qari. "nava" sets 0x200
        // instead, leaves this at null and takes choice_eulogist in the next block. Any other
        // value gets choice_lecture.
        if ((styleType and 0x100L) != 0L) {
            translatedStyleText = this.chipZakerName.getResources().getString(
                if (isQariStyle) ir.norvizo.R.string.choice_qari
                else ir.norvizo.R.string.choice_lecture
            )
        } else {
            translatedStyleText = null
        }

        if ((styleType and 0x3L) != 0L) {
            translatedStyleText = if (isNavaStyle)
                this.chipZakerName.getResources().getString(ir.norvizo.R.string.choice_eulogist)
            else
                translatedStyleText
        }

        // The listeners do not depend on the view model, so they are attached only on a full
        // invalidation.
        if ((styleType and 0x2L) != 0L) {
            this.imageView.setOnClickListener(this.backButtonClick)
            this.chipSelectDate.setOnClickListener(this.yearSelected)
            // Chip-to-listener pairing: surah sends type "4", part "5", hizb "6" and page "7". The
            // date and subject chips send the fixed year and subject types.
            this.chipSelectHizb.setOnClickListener(this.option6Selected)
            this.chipSelectPage.setOnClickListener(this.option7Selected)
            this.chipSelectPart.setOnClickListener(this.option5Selected)
            this.chipSelectSurah.setOnClickListener(this.option4Selected)
            this.chipSubject.setOnClickListener(this.subjectSelected)
            this.chipZakerName.setOnClickListener(this.qariSelected)
        }

        if ((styleType and 0x3L) != 0L) {
            this.chipSelectDate.setVisibility(visibility2)
            this.chipSelectHizb.setVisibility(visibility)
            this.chipSelectPage.setVisibility(visibility)
            this.chipSelectPart.setVisibility(visibility)
            this.chipSelectSurah.setVisibility(visibility)
            this.chipSubject.setVisibility(visibility2)
            TextViewBindingAdapter.setText(this.chipZakerName, translatedStyleText)
        }
    }

    /**
     * sourceId is the number given to each OnClickListener in init. Every branch does nothing
     * while the view model is null, so a click before setVariable is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val model = this.viewModel
                if (model != null) {
                    Navigation.findNavController(view).popBackStack()
                }
            }
            2 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle = Bundle()
                    // The qari chip sends the current selectedStyle as its type, so what
                    // filterListFragment receives follows the style; the other chips send fixed
                    // type strings.
                    bundle.putString("type", model.selectedStyle)
                    // content_type carries the model's searchText, and every branch sends it the
                    // same way.
                    bundle.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle, null)
                }
            }
            3 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle2 = Bundle()
                    bundle2.putString("type", "subject_type")
                    bundle2.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle2, null)
                }
            }
            4 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle3 = Bundle()
                    bundle3.putString("type", "year_type")
                    bundle3.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle3, null)
                }
            }
            5 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle4 = Bundle()
                    // The option chips send the type strings "4" to "7", paired with listener ids
                    // 5 to 8.
                    bundle4.putString("type", "4")
                    bundle4.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle4, null)
                }
            }
            6 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle5 = Bundle()
                    bundle5.putString("type", "5")
                    bundle5.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle5, null)
                }
            }
            7 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle6 = Bundle()
                    bundle6.putString("type", "6")
                    bundle6.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle6, null)
                }
            }
            8 -> {
                val model = this.viewModel
                if (model != null) {
                    val bundle7 = Bundle()
                    bundle7.putString("type", "7")
                    bundle7.putString("content_type", model.searchText)
                    Navigation.findNavController(view).navigate(ir.norvizo.R.id.filterListFragment, bundle7, null)
                }
            }
        }
    }

    companion object {
        /**
         * Maps the layout ids of views that have no binding tag to their slots in the mapBindings
         * array; these are slots 9 to 17.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(ir.norvizo.R.id.appbar, 9)
            put(ir.norvizo.R.id.coolToolbar, 10)
            put(ir.norvizo.R.id.viewBlackTransparent, 11)
            put(ir.norvizo.R.id.toolbar, 12)
            put(ir.norvizo.R.id.navaLogo, 13)
            put(ir.norvizo.R.id.scrollFilter, 14)
            put(ir.norvizo.R.id.filteredChip, 15)
            put(ir.norvizo.R.id.tabPages, 16)
            put(ir.norvizo.R.id.pager, 17)
        }
    }
}
