/*
 * Binds a weekly-session screen to a WeeklySessionViewModel: two filter layouts open year and
 * month pickers, a list LiveData fills a RecyclerView of person rows, and a state LiveData drives
 * a progress bar. Picker choices are written into a TextView and passed to the view model. Changes
 * to the two registered LiveData reach onFieldChange and become bits in mDirtyFlags, which
 * executeBindings takes, clears and applies by mask. The constructor sets the initial-bind bit so
 * the first pass attaches both click listeners.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.eulogist.rows.OnPersonRowItemClickListener
import ir.norvizo.app.ui.eulogist.rows.PersonRowViewModel
import ir.norvizo.app.ui.eulogist.weeklySession.WeeklySessionViewModel
import ir.norvizo.app.ui.feature.DialogPicker
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.domain.model.HomeItemRows
import ir.norvizo.domain.model.NavaItem
import ir.norvizo.domain.model.Province
import ir.norvizo.generated.callback.OnClickListener

class WeeklySessionFragmentBindingImpl private constructor(
    view: View,
    os: Array<Any?>
) : WeeklySessionFragmentBinding(view, os[1] as LinearLayout, os[2] as LinearLayout, os[10] as TextView, os[11] as AppCompatTextView, os[9] as TextView), OnClickListener.Listener {

    // Bit 1: loading state, bit 2: list items, bit 4: view model, bit 8: initial bind
    var mDirtyFlags: Long = -1L
    val progressBar: ContentLoadingProgressBar
    val recyclerView: RecyclerView
    val monthClickListener: OnClickListener
    val yearClickListener: OnClickListener

    /**
     * The value is cast to WeeklySessionViewModel whatever variableId is. Bit 4 falls in both
     * masks 0xd and 0xe, so a new view model re-reads both the list and the state.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        this.viewModel = value as WeeklySessionViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        this.notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Local id 0 is loadingState, registered by updateLiveDataRegistration(0, …), and sets bit 1. Local id 1 is
     * itemsLiveData, registered by updateLiveDataRegistration(1, …), and sets bit 2. Any other fieldId is ignored.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                }
                true
            } else {
                false
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                true
            } else {
                false
            }
            else -> false
        }
    }

    /**
     * Id 1 comes from the top layout's year listener and id 2 from the bottom layout's month
     * listener; any other id does nothing. Each branch needs a bound view model, a non-null view
     * and a context that is a MainActivity, or the !! or the cast throws.
     */
    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        if (callbackId != 1) {
            if (callbackId == 2) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val txtMonth = textView
                    val activity: FragmentActivity = view!!.context as MainActivity
                    // There are twelve entries, with ids "1" to "12". The picker reports a
                    // position into this same list.
                    val months = arrayListOf(
                        Province("1", "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646"),
                        Province("2", "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a"),
                        Province("3", "\u062e\u0631\u062f\u0627\u062f"),
                        Province("4", "\u062a\u06cc\u0631"),
                        Province("5", "\u0645\u0631\u062f\u0627\u062f"),
                        Province("6", "\u0634\u0647\u0631\u06cc\u0648\u0631"),
                        Province("7", "\u0645\u0647\u0631"),
                        Province("8", "\u0622\u0628\u0627\u0646"),
                        Province("9", "\u0622\u0630\u0631"),
                        Province("10", "\u062f\u06cc"),
                        Province("11", "\u0628\u0647\u0645\u0646"),
                        Province("12", "\u0627\u0633\u0641\u0646\u062f")
                    )
                    // The lambda indexes months by the reported position, shows the chosen name in
                    // the month TextView and passes that Province to onMonthSelected. Both pickers
                    // are shown under the fragment tag "dialogQuestion".
                    DialogPicker(
                        months,
                        "\u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0627\u0647",
                        "\u0627\u0646\u062a\u062e\u0627\u0628"
                    ) { position: Int ->
                        val month = months[position]
                        txtMonth.text = month.name
                        viewModel.onMonthSelected(month)
                    }.show(activity.supportFragmentManager, "dialogQuestion")
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                val txtYear = textViewExtra
                val activity: FragmentActivity = view!!.context as MainActivity
                val years = arrayListOf(
                    Province("1402", "1402"),
                    Province("1401", "1401")
                )
                // For example, position 1 selects Province("1401", "1401"). The year text becomes
                // 1401, and onYearSelected receives that Province.
                DialogPicker(
                    years,
                    "\u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0627\u0644",
                    "\u0627\u0646\u062a\u062e\u0627\u0628"
                ) { position: Int ->
                    val year = years[position]
                    txtYear.text = year.name
                    viewModel.onYearSelected(year)
                }.show(activity.supportFragmentManager, "dialogQuestion")
            }
        }
    }

    /**
     * Flags are taken and cleared under the lock first. Mask 0xe is bits 2, 4 and 8 (list, view
     * model, initial); mask 0xd is bits 1, 4 and 8 (state, view model, initial). The first pass,
     * with flags 8, registers both LiveData, sets both click listeners, fills the list and binds
     * the progress bar. A later state change, with flags 1, only rebinds the progress bar.
     */
    override fun executeBindings() {
        var rowClickListener: OnPersonRowItemClickListener? = null
        var viewState: ViewState<*>? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var listOf: List<*>? = null
        val viewModel = this.viewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xeL) != 0L) {
                val stories: MutableLiveData<*>?
                if (viewModel != null) {
                    rowClickListener = viewModel.onPersonRowItemClickListener
                    stories = viewModel.itemsLiveData
                } else {
                    stories = null
                }
                // onFieldChange maps local id 1 to bit 2. With no view model, stories is null and
                // listOf stays null.
                this.updateLiveDataRegistration(1, stories)
                // itemsLiveData must hold a List or null. Any other value makes this cast throw.
                listOf = stories?.getValue() as List<*>?
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                val mutableLiveData: MutableLiveData<*>? = viewModel?.stateLiveData
                // Local id 0 holds stateLiveData here, and its changes become bit 1. Its value
                // must be a ViewState or null for the cast.
                this.updateLiveDataRegistration(0, mutableLiveData)
                if (mutableLiveData != null) {
                    viewState = mutableLiveData.getValue() as ViewState<*>?
                }
            }
        }
        if ((dirtyFlags and 8L) != 0L) {
            this.topLayout.setOnClickListener(this.yearClickListener)
            this.bottomLayout.setOnClickListener(this.monthClickListener)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // rowClickListener is only set while a view model is bound, so this branch needs one
            // or the !! throws. The list cast is unchecked at runtime, so element types are not
            // verified here.
            PersonRowViewModel.setupRows(this.recyclerView, listOf as List<HomeItemRows<NavaItem>>?, rowClickListener!!, this.textViewAlt)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            this.progressBar.bindLoadingState(viewState)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    companion object {
        // View ids mapped to their indexes in the bound views array
        val viewIndexes = SparseIntArray()

        init {
            // The listed ids land at slots 5 to 11. The superclass call reads slots 9, 10 and 11,
            // while slots 5 to 8 are not kept.
            viewIndexes.put(R.id.navaLogo, 5)
            viewIndexes.put(R.id.btnBack, 6)
            viewIndexes.put(R.id.btnSearch, 7)
            viewIndexes.put(R.id.layoutFilterButtons, 8)
            viewIndexes.put(R.id.txtYear, 9)
            viewIndexes.put(R.id.txtMonth, 10)
            viewIndexes.put(R.id.txtNoItem, 11)
        }
    }

    /**
     * Clears the mapped views' tags and keeps os[3] as the recycler and os[4] as the progress bar.
     * It then sets the flags to 8 before requesting the first bind.
     */
    init {
        this.topLayout.setTag(null)
        this.bottomLayout.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        val recyclerView2 = os[3] as RecyclerView
        this.recyclerView = recyclerView2
        this.recyclerView.setTag(null)
        val contentLoadingProgressBar = os[4] as ContentLoadingProgressBar
        this.progressBar = contentLoadingProgressBar
        this.progressBar.setTag(null)
        setRootTag(view)
        // _internalCallbackOnClick branches on ids 2 and 1: month for the bottom layout, year for
        // the top.
        this.monthClickListener = OnClickListener(this, 2)
        this.yearClickListener = OnClickListener(this, 1)
        synchronized(this) {
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIndexes))
}
