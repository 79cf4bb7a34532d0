/*
 * Binds the search screen to a SearchViewModel. Four text views act as filter tabs, and each calls
 * applyFilter with a filter name and the same set of views. The progress bar follows the
 * loadingState LiveData. firstRecycler receives a new SearchHistoryAdapter built from
 * searchHistory and the subjectResult entries that match searchView's query. The three LiveData
 * are registered as local fields 0 to 2, and onFieldChange turns their changes into bits 1, 2 and
 * 4. executeBindings then uses masks to redo only the parts those bits feed.
 */
package ir.norvizo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.publicPlayList.SearchHistoryAdapter
import ir.norvizo.app.ui.search.SearchViewModel
import ir.norvizo.app.utils.bindProgressState
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.generated.callback.OnClickListener

class SearchFragmentBindingImpl private constructor(view: View, bindings: Array<Any?>) : SearchFragmentBinding(view, bindings[1] as TextView, bindings[8] as AppCompatImageButton, bindings[4] as TextView, bindings[2] as TextView, bindings[3] as TextView, bindings[0] as ConstraintLayout, bindings[12] as NestedScrollView, bindings[5] as RecyclerView, bindings[18] as RecyclerView, bindings[16] as RecyclerView, bindings[14] as RecyclerView, bindings[9] as SearchView, bindings[17] as TextView, bindings[15] as TextView, bindings[13] as TextView), OnClickListener.Listener {

    // Collects the layout's views by index before handing them to the base binding
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 21, null, viewIdMap))

    /**
     * Bits: 1 loadingState, 2 searchHistory, 4 subjectResult, 8 view model, 0x10 listeners to
     * wire. All access goes through synchronized(this).
     */
    var dirtyFlags = -1L

    /**
     * Holds the slot-6 progress bar, which the base binding does not receive.
     */
    val progressBar: androidx.core.widget.ContentLoadingProgressBar

    /**
     * titleText uses allCallback, subtitleText navaCallback, resultText subjectCallback and
     * countText personCallback. Each id picks the filter name in _internalCallbackOnClick.
     */
    val personCallback = OnClickListener(this, 3)
    val navaCallback = OnClickListener(this, 4)
    val subjectCallback = OnClickListener(this, 2)
    val allCallback = OnClickListener(this, 1)

    init {
        titleText.tag = null
        subtitleText.tag = null
        resultText.tag = null
        countText.tag = null
        rootLayout.tag = null
        this.progressBar = bindings[6] as androidx.core.widget.ContentLoadingProgressBar
        progressBar.tag = null
        firstRecycler.tag = null
        setRootTag(view)
        synchronized(this) {
            // 0x10 lies in both the 0x19 and 0x1e masks. The first pass therefore wires the tabs,
            // binds the progress state and tries to build the list.
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Every branch passes the same five views and differs only in the filter name. A click without
     * a view model is ignored.
     */
    override fun _internalCallbackOnClick(callbackId: Int, view: View) {
        when (callbackId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.applyFilter("all", titleText, resultText, countText, subtitleText, searchView)
                }
            }

            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.applyFilter("subject", titleText, resultText, countText, subtitleText, searchView)
                }
            }

            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.applyFilter("person", titleText, resultText, countText, subtitleText, searchView)
                }
            }

            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.applyFilter("nava", titleText, resultText, countText, subtitleText, searchView)
                }
            }
        }
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = this.dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = mViewModel
        var loadingStateValue: ViewState<*>? = null
        var historyListValue: List<SearchHistory>? = null
        var subjectResultValue: List<SearchHistory>? = null
        // 0x1e covers searchHistory, subjectResult, a new view model and the first pass. The click
        // listener is only read when the list will be rebuilt.
        val itemClickListener = if (currentDirtyFlags and 0x1e != 0L) viewModel?.searchItemClicked else null
        // 0x19 covers loadingState, a new view model and the first pass. Example: a searchHistory
        // change gives 0x2. 0x2 and 0x19 is zero, so the progress bar is skipped, while 0x2 and
        // 0x1e is nonzero, so the list is rebuilt.
        if (currentDirtyFlags and 0x19 != 0L) {
            val viewModelLoadingState = viewModel?.loadingState
            updateLiveDataRegistration(0, viewModelLoadingState)
            loadingStateValue = viewModelLoadingState?.value
        }
        if (currentDirtyFlags and 0x1e != 0L) {
            val historyList = viewModel?.searchHistory
            val subjectResult = viewModel?.subjectResult
            // Slots 1 and 2 match the ids that onFieldChange routes to the history and subject
            // handlers.
            updateLiveDataRegistration(1, historyList)
            updateLiveDataRegistration(2, subjectResult)
            historyListValue = historyList?.value
            subjectResultValue = subjectResult?.value
        }
        if (currentDirtyFlags and 0x10 != 0L) {
            titleText.setOnClickListener(allCallback)
            subtitleText.setOnClickListener(navaCallback)
            resultText.setOnClickListener(subjectCallback)
            countText.setOnClickListener(personCallback)
        }
        if (currentDirtyFlags and 0x19 != 0L) {
            bindProgressState(progressBar, loadingStateValue)
        }
        // When subjectResult has no value, the recycler keeps whatever adapter it already had.
        if (currentDirtyFlags and 0x1e != 0L) {
            // Builds the history list from historyList and the subjectResult entries that match the query
            if (subjectResultValue != null) {
                val locHistoryList = ArrayList<SearchHistory>()
                val matchedList = ArrayList<SearchHistory>()
                var recentList: List<SearchHistory>? = null
                if (historyListValue != null) {
                    // At most the last four history entries are taken. They are kept only if there
                    // are at least three, so with zero to two entries no history rows are shown.
                    recentList = historyListValue.takeLast(4)
                }
                if (recentList != null && recentList.size >= 3) {
                    locHistoryList.addAll(recentList)
                }
                for (element in subjectResultValue) {
                    val stringLowerCase = element.name.lowercase()
                    // The name is lowercased and must contain the query text as the search view
                    // holds it now.
                    if (!stringLowerCase.contains(searchView.query.toString())) {
                        continue
                    }
                    // locHistoryList holds 0, 3 or 4 entries and does not grow inside the loop.
                    // With 4 history rows, only two matches are added (sizes 0 and 1 pass), giving
                    // 6 rows. Otherwise up to four matches are added, so 3 history rows give at
                    // most 7 rows and none give at most 4.
                    if (locHistoryList.size >= 4) {
                        if (matchedList.size <= 1) {
                            matchedList.add(element)
                        }
                        continue
                    }
                    if (matchedList.size <= 3) {
                        matchedList.add(element)
                    }
                }
                locHistoryList.addAll(matchedList)
                // Each pass builds a new adapter, which replaces the one on firstRecycler.
                val historyAdapter = SearchHistoryAdapter()
                historyAdapter.items = locHistoryList
                historyAdapter.itemClickListener = itemClickListener
                firstRecycler.adapter = historyAdapter
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Local field ids 0 to 2 follow the registration order in executeBindings. Any other id
     * reports no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLoadingState(obj as MutableLiveData<*>?, fieldId)
            }

            1 -> {
                return onChangeViewModelHistoryList(obj as MutableLiveData<*>?, fieldId)
            }

            2 -> {
                return onChangeViewModelSubjectResult(obj as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    // In the handlers below fieldId 0 stands for a change of the whole value
    private fun onChangeViewModelLoadingState(viewModelLoadingState: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Each handler sets its own bit and returns true so that the base binding schedules a
            // rebind.
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewModelHistoryList(viewModelHistoryList: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    private fun onChangeViewModelSubjectResult(viewModelSubjectResult: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        return true
    }

    // Sets the bound view model and schedules a rebind
    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        // The cast throws for any other type, and variableId is not checked. Bit 8 makes the next
        // pass register all three LiveData again and rebuild the list.
        this.mViewModel = viewModel as SearchViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 8L }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }

    /**
     * Slots 7 to 20 come from these ids. Slots 0 to 6 are the seven views whose tags init clears.
     */
    companion object {
        @JvmField
        val viewIdMap: SparseIntArray = SparseIntArray().apply { put(R.id.layoutToolbar, 7); put(R.id.btnDrawerMenu, 8); put(R.id.searchView, 9); put(R.id.navaLogo, 10); put(R.id.layoutFilterType, 11); put(R.id.layoutItems, 12); put(R.id.txtZakerName, 13); put(R.id.recyclerZakers, 14); put(R.id.txtSubjectName, 15); put(R.id.recyclerSubjects, 16); put(R.id.txtNavaName, 17); put(R.id.recyclerSounds, 18); put(R.id.refreshLayout, 19); put(R.id.btnTryAgain, 20) }
    }
}
