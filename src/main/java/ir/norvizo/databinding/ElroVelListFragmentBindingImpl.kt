/*
 * Binds a list screen to an ElroVelListViewModel and fills one RecyclerView in one of three ways,
 * chosen by the string in filterSelection: a two-column grid of poetry formats, a sorted and
 * searchable list of eulogists, or an expandable list of subjects. Four LiveData fields are
 * observed. A change to any of them, or a new view model, sets a dirty bit, and because every bit
 * falls in the 0x3f mask the next executeBindings re-reads all four values and rebuilds the
 * adapter for the current selection. The search text watcher and the expandable item manager are
 * kept across passes so that the previous ones can be detached before new ones are attached.
 */
package ir.norvizo.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sorting.MultiModeComparator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import ir.norvizo.R
import ir.norvizo.app.ui.poem_style.poem.elrovelList.ElroVelListViewModel
import ir.norvizo.app.ui.poem_style.poem.poet.PoetItemClickListener
import ir.norvizo.app.ui.poem_style.poem.poet.PoetListAdapter
import ir.norvizo.app.ui.poem_style.poem.poetFormat.ChoicePoetTemplateAdapter
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.app.ui.poem_style.poem.subject.PoemSubjectAdapter
import ir.norvizo.app.utils.ElroVelTextWatcher
import ir.norvizo.app.utils.visible
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.PoetryFormatModel
import ir.norvizo.domain.model.Subject
import ir.norvizo.generated.callback.OnClickListener
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class ElroVelListFragmentBindingImpl private constructor(
    root: View,
    bindings: Array<Any?>,
) : ElroVelListFragmentBinding(
    root,
    bindings[1] as AppCompatImageView,
    bindings[4] as AppCompatEditText,
    bindings[3] as TextView,
), OnClickListener.Listener {

    /**
     * Maps the view tree into five slots; slots 3 and 4 come from the ids in sViewsWithIds, and
     * the constructor call and init read the rest by number.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds))

    /**
     * Bits: 0x1 filterSelection, 0x2 subjects, 0x4 eulogists, 0x8 poetryFormats, 0x10 viewModel,
     * 0x20 full refresh.
     */
    var mDirtyFlags: Long = -1

    val recyclerView: RecyclerView

    val backListener: OnClickListener

    /**
     * The watcher currently attached to edtSearch, kept so the next poet rebuild can remove it;
     * otherwise watchers tied to replaced adapters would stay attached and each would still
     * receive every edit.
     */
    private var poetTextWatcher: ElroVelTextWatcher? = null

    /**
     * The expandable manager attached to recyclerView for the subject list, kept so it can be
     * released before a new one is attached.
     */
    private var subjectItemManager: RecyclerViewExpandableItemManager? = null


    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.txtTitle, 3)
            put(R.id.txtSearch, 4)
        }
    }


    init {
        imgIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        recyclerView = bindings[2] as RecyclerView
        recyclerView.setTag(null)
        setRootTag(root)
        backListener = OnClickListener(this, 1)
        synchronized(this) {
            // Bit 0x20 alone is enough for the first pass: it lies inside 0x3f, so data is read,
            // and it is the only bit that attaches the back listener.
            mDirtyFlags = 32L
        }
        requestRebind()
    }


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun executeBindings() {
        var loadingStateValue: String? = null
        var subjectsList: List<Subject>? = null

        var eulogistListValue: MutableList<Eulogist>? = null

        var listValue: MutableList<PoetryFormatModel>? = null

        var poetAdapter: PoetItemClickListener? = null

        var onSubjectItemClickListener: OnSubjectItemClickListener? = null

        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val currentViewModel = viewModel

        // All observed bits share one mask, so any single change re-reads every LiveData. Example:
        // an eulogists update sets 0x4, 0x4 and 0x3f is nonzero, and with selection
        // "poem_poet_type" a fresh PoetListAdapter replaces the old one.
        if (dirtyFlags and 0x3fL != 0L) {
            poetAdapter = currentViewModel?.poetItemClickListener
            onSubjectItemClickListener = currentViewModel?.onSubjectItemClickListener
            val liveDataFilterSelection: MutableLiveData<*>? = currentViewModel?.filterSelection
            val liveDataSubjectList: MutableLiveData<*>? = currentViewModel?.subjects
            val liveDataEulogistList: MutableLiveData<*>? = currentViewModel?.eulogists
            val poetAdapterLiveData: MutableLiveData<*>? = currentViewModel?.poetryFormats

            // Local ids 0 to 3 here are the cases of onFieldChange, and each registration makes
            // later value changes of that LiveData set the matching bit.
            updateLiveDataRegistration(0, liveDataFilterSelection)
            updateLiveDataRegistration(1, liveDataSubjectList)
            updateLiveDataRegistration(2, liveDataEulogistList)
            updateLiveDataRegistration(3, poetAdapterLiveData)

            loadingStateValue = liveDataFilterSelection?.getValue() as String?
            subjectsList = liveDataSubjectList?.getValue() as List<Subject>?
            eulogistListValue = liveDataEulogistList?.getValue() as MutableList<Eulogist>?
            listValue = poetAdapterLiveData?.getValue() as MutableList<PoetryFormatModel>?
        }

        if (dirtyFlags and 0x20L != 0L) {

            imgIcon.setOnClickListener(backListener)
        }
        if (dirtyFlags and 0x3fL != 0L) {
            // Both listeners must be present whenever this branch runs, since !! throws
            // NullPointerException on null.
            val poetClickListener = poetAdapter!!
            val subjectClickListener = onSubjectItemClickListener!!

            // Any selection other than the three strings, null included, leaves the adapter and
            // txtEmpty as they were. When the chosen list is null, the adapter is also left
            // unchanged, but txtEmpty still gets the text for the selection.
            when (loadingStateValue) {
                "poem_poetry_format" -> {
                    if (listValue != null) {
                        recyclerView.context
                        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)

                        val choicePoetTemplateAdapter = ChoicePoetTemplateAdapter()
                        choicePoetTemplateAdapter.items = listValue

                        recyclerView.adapter = choicePoetTemplateAdapter
                    }
                    txtEmpty.text = recyclerView.context.getString(R.string.poetry_format)

                }
                "poem_poet_type" -> {
                    val poetList = eulogistListValue

                    edtSearch.visible()
                    if (poetList != null) {
                        // A Persian-locale collator at PRIMARY strength compares base letters only
                        // and ignores differences such as accents and case. The list held by the
                        // LiveData is sorted in place.
                        val comparator = Collator.getInstance(Locale("fa", "IR"))
                        comparator.strength = Collator.PRIMARY
                        Collections.sort(poetList, MultiModeComparator(comparator, 0))
                        val filteredPoetList = ArrayList<Eulogist>()
                        // The adapter receives the sorted list and a separate copy in the same
                        // order, so changes to the copy leave poetList as it is.
                        filteredPoetList.addAll(poetList)

                        recyclerView.context
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

                        val adapterPoet = PoetListAdapter(

                            poetList,
                            filteredPoetList,
                            poetClickListener
                        )

                        recyclerView.adapter = adapterPoet

                        // Removing the previous watcher first keeps exactly one watcher on
                        // edtSearch, bound to the adapter just created.
                        poetTextWatcher?.let { edtSearch.removeTextChangedListener(it) }
                        val textWatcher = ElroVelTextWatcher(adapterPoet)
                        poetTextWatcher = textWatcher
                        edtSearch.addTextChangedListener(textWatcher)
                    }
                    txtEmpty.text = recyclerView.context.getString(R.string.choice_poet)
                }

                "poem_subject_type" -> {
                    // A new manager is created on every pass through this case, even when
                    // subjectsList is null; it is kept and attached only when a list exists.
                    val expandableItemManager = RecyclerViewExpandableItemManager(null)
                    // The pruning below needs the LiveData to hold an ArrayList for the cast, and
                    // it removes entries from that list itself, so the LiveData keeps the pruned
                    // list for later passes.
                    if (subjectsList != null) {

                        recyclerView.setHasFixedSize(false)
                        // subjects without sub-subjects are not shown
                        (subjectsList as ArrayList<Subject>).removeAll(ArrayList(subjectsList
                            .filter {
                                it.subSubjects.isNullOrEmpty()
                            }))

                        val context: Context = recyclerView.context

                        // createWrappedAdapter wraps PoemSubjectAdapter so that the manager can
                        // handle group expansion; the wrapped adapter, not PoemSubjectAdapter, is
                        // the one set on the recycler.
                        val adapter = expandableItemManager.createWrappedAdapter(
                            PoemSubjectAdapter(
                                subjectsList,
                                expandableItemManager,
                                context,
                                subjectClickListener,
                                {}
                            )
                        )


                        recyclerView.context
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                        recyclerView.adapter = adapter
                        // Releasing the previous manager before storing and attaching the new one
                        // leaves only one manager bound to recyclerView.
                        subjectItemManager?.release()
                        subjectItemManager = expandableItemManager
                        expandableItemManager.attachRecyclerView(recyclerView)
                    }

                    txtEmpty.text = recyclerView.context.getString(R.string.choice_subject)
                }
            }
        }

    }

    /**
     * Maps each registered LiveData to its bit: local id 0 (filterSelection) to 0x1, 1 (subjects)
     * to 0x2, 2 (eulogists) to 0x4 and 3 (poetryFormats) to 0x8. Only fieldId 0 counts; anything
     * else returns false.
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
            2 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
            3 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any variableId is accepted and the value is cast to ElroVelListViewModel. Bit 0x10 makes the
     * next pass read the new model's LiveData and listeners.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        viewModel = variable as ElroVelListViewModel?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(6)
        requestRebind()
        return true
    }


    override fun _internalCallbackOnClick(callbackId: Int, sourceView: View?) {
        // Only the back listener, with id 1, routes here, so callbackId is not checked: every
        // click pops the back stack of the NavController found from the clicked view.
        Navigation.findNavController(sourceView!!)

        Navigation.findNavController(sourceView)

        Navigation.findNavController(sourceView)
            .popBackStack()
    }
}
