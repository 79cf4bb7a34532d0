/*
 * Shows a list of poems filtered by one of three chips (poet, subject, poetry format) and pages
 * through results as the user scrolls. Filter state and the search request live in an
 * activity-scoped PoemSharedViewModel, so the chips and request survive navigation between
 * fragments. The navigation arguments pick which filter to set, and the fragment writes the
 * matching field into the shared request. It then reassigns the request to its LiveData so that
 * ElroVelItemsObserver receives it. Scrolling down edits the page in the same request and
 * republishes it, while text typed in the search box only filters the adapter's current items
 * locally.
 */
package ir.norvizo.app.ui.poem_style.poem.elroVel

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.StateCallback
import app.elrovel.ElroVelClearListener
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.poem_style.poem.PoemSharedViewModel
import ir.norvizo.app.utils.WrapContentLinearLayoutManager
import ir.norvizo.databinding.ElroVelFragmentBinding

class ElroVelFragment : BaseFragment<ElroVelFragmentBinding, ElroVelViewModel>() {

    /**
     * Fragment-scoped view model, exposed through the overridden viewModel property, which
     * BaseFragment expects.
     */
    private val viewModelDelegate: ElroVelViewModel by viewModels()
    /**
     * Set in onAttach from the activity's ViewModelProvider, so it is the same instance as in
     * other fragments of that activity. It must not be read before attach.
     */
    lateinit var sharedViewModel: PoemSharedViewModel
    private val navArgs: ElroVelFragmentArgs by navArgs()
    /**
     * Set true on every attach and cleared by the first onViewCreated after it. A view recreated
     * from the back stack, with no new attach, therefore skips the argument handling and the
     * scroll listener setup.
     */
    var isAttached = false

    override val viewModel: ElroVelViewModel
        get() = viewModelDelegate

    val args get() = navArgs
    val sharedViewModelProp get() = sharedViewModel
    private var layoutManager: WrapContentLinearLayoutManager? = null

    companion object {
        /**
         * Page numbering starts from this value plus one, so every filter branch resets pageNumber
         * to 1.
         */
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Layout resource that BaseFragment inflates for this fragment.
     */
    override fun getLayoutId(): Int = R.layout.poem_filter_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedViewModel = ViewModelProvider(requireActivity()).get(PoemSharedViewModel::class.java)
        isAttached = true
    }

    private var firstVisibleItemPosition: Int = 0
    private var totalItemCount: Int = 0
    var pageNumber = 1
    /**
     * Records whether this fragment instance has already published its first request.
     * onViewCreated sets the request's hasBeenHandled from this value.
     */
    private var initialLoadDone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAttached) {
            isAttached = false
            // Each branch writes one filter into the shared request, marks its own chip as
            // selected, and restores the other two chips from the shared names. A filterType not
            // listed here changes nothing, but the scroll listener is still added.
            when (args.filterType) {
                "poem_poet_type" -> {
                    pageNumber = DEFAULT_FLAG + 1
                    // The poet-type branch stores its title in selectedSubject and shows it on
                    // chipThird, while the id goes into filter.persone.
                    sharedViewModelProp.selectedSubject.apply { this!!.name = args.title }
                    binding.chipThird.text = sharedViewModelProp.selectedSubject.name
                    binding.chipThird.isCloseIconVisible = true
                    sharedViewModelProp.searchRequest.value?.peekContent()?.filter?.persone =
                        args.id
                    // Assigning the same wrapper back to the LiveData's value notifies its
                    // observers, because the filter was changed in place through peekContent.
                    sharedViewModelProp.searchRequest.value =
                        sharedViewModelProp.searchRequest.value
                    binding.chipThird.setChipBackgroundColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.chip_selected
                        )
                    )
                    if (sharedViewModelProp.selectedFilter.name?.isNotEmpty() == true) {
                        binding.chipSecond.text = sharedViewModelProp.selectedFilter.name
                        binding.chipSecond.isCloseIconVisible = true
                        binding.chipSecond.setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_selected
                            )
                        )
                    }
                    if (sharedViewModelProp.selectedPoet.name?.isNotEmpty() == true) {
                        binding.chipFirst.text = sharedViewModelProp.selectedPoet.name
                        binding.chipFirst.isCloseIconVisible = true
                        binding.chipFirst.setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_selected
                            )
                        )
                    }
                }

                "poem_subject_type" -> {
                    pageNumber = DEFAULT_FLAG + 1
                    binding.chipSecond.text = args.title
                    binding.chipSecond.isCloseIconVisible = true
                    // The subject branch pairs chipSecond with selectedFilter and replaces
                    // filter.subjects with a one-element list holding args.id.
                    sharedViewModelProp.selectedFilter.apply { this!!.name = args.title }
                    sharedViewModelProp.searchRequest.value?.peekContent()?.filter?.subjects =
                        listOf(args.id)
                    sharedViewModelProp.searchRequest.value =
                        sharedViewModelProp.searchRequest.value
                    binding.chipSecond.setChipBackgroundColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.chip_selected
                        )
                    )
                    if (sharedViewModelProp.selectedSubject.name?.isNotEmpty() == true) {
                        binding.chipThird.text = sharedViewModelProp.selectedSubject.name
                        binding.chipThird.isCloseIconVisible = true
                        binding.chipThird.setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_selected
                            )
                        )
                    }
                    if (sharedViewModelProp.selectedPoet.name?.isNotEmpty() == true) {
                        binding.chipFirst.text = sharedViewModelProp.selectedPoet.name
                        binding.chipFirst.isCloseIconVisible = true
                        binding.chipFirst.setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_selected
                            )
                        )
                    }
                }

                "poem_poetry_format" -> {
                    pageNumber = DEFAULT_FLAG + 1
                    binding.chipFirst.text = args.title
                    binding.chipFirst.isCloseIconVisible = true
                    // The poetry-format branch pairs chipFirst with selectedPoet and writes
                    // args.id into filter.format.
                    sharedViewModelProp.selectedPoet.name = args.title
                    sharedViewModelProp.searchRequest.value?.peekContent()?.filter?.format =
                        args.id
                    sharedViewModelProp.searchRequest.value =
                        sharedViewModelProp.searchRequest.value
                    binding.chipFirst.setChipBackgroundColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.chip_selected
                        )
                    )
                    if (sharedViewModelProp.selectedSubject.name?.isNotEmpty() == true) {
                        binding.chipThird.text = sharedViewModelProp.selectedSubject.name
                        binding.chipThird.isCloseIconVisible = true
                        binding.chipThird.setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_selected
                            )
                        )
                    }
                    if (sharedViewModelProp.selectedFilter.name?.isNotEmpty() == true) {
                        binding.chipSecond.text = sharedViewModelProp.selectedFilter.name
                        binding.chipSecond.isCloseIconVisible = true
                        binding.chipSecond.setChipBackgroundColor(
                            ContextCompat.getColorStateList(
                                requireContext(),
                                R.color.chip_selected
                            )
                        )
                    }
                }
            }
            binding.recyclerItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls (positive dy) can request another page.
                    if (dy > 0) {

                        // layoutManager is assigned later in onViewCreated. It is non-null by the
                        // time a scroll happens, and scroll events before that are ignored.
                        layoutManager?.let { manager ->
                            // In scrolling forward direction
                            firstVisibleItemPosition = manager.childCount
                            totalItemCount = manager.itemCount
                            // Child count plus the last visible position is compared with the item
                            // count. For example, 10 children with the last visible at 20 gives
                            // 30, which triggers a load when 30 items are loaded.
                            val scrolledItems =
                                firstVisibleItemPosition + manager.findLastVisibleItemPosition()
                            // viewModel.isInitialLoad acts as a gate, and clearing it here stops
                            // further scroll events from sending more pages. This fragment never
                            // sets it back to true.
                            if (scrolledItems >= totalItemCount && viewModel.isInitialLoad) {
                                viewModel.isInitialLoad = false
                                pageNumber += 1
                                // The request is marked not handled and given the next page, for
                                // example page "2" with limit "15". It is then republished so the
                                // observer loads that page.
                                sharedViewModelProp.searchRequest.value?.hasBeenHandled = false
                                sharedViewModelProp.searchRequest.value?.peekContent()?.page =
                                    pageNumber.toString()
                                sharedViewModelProp.searchRequest.value?.peekContent()?.limit =
                                    "15"
                                sharedViewModelProp.searchRequest.value =
                                    sharedViewModelProp.searchRequest.value
                            }
                        }
                    }
                }
            })
        }
        // The title follows searchQuery for as long as the view exists. The callback is kept in
        // searchQueryCallback so that onDestroyView can remove it.
        sharedViewModelProp.searchQuery.addOnPropertyChangedCallback((object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(obs: Observable?, p1: Int) {
                if (binding.txtTitle != null) {
                    binding.txtTitle.text = sharedViewModelProp.searchQuery.get()
                }
            }
        }).also { searchQueryCallback = it })
        // These checks run on every view creation, including back-stack returns, so the chip text
        // and close icons reappear even when the argument branch above was skipped.
        if (sharedViewModelProp.selectedPoet.name?.isNotEmpty() == true) {
            binding.chipFirst.text = sharedViewModelProp.selectedPoet.name
            binding.chipFirst.isCloseIconVisible = true
        }
        if (sharedViewModelProp.selectedSubject.name?.isNotEmpty() == true) {
            binding.chipThird.text = sharedViewModelProp.selectedSubject.name
            binding.chipThird.isCloseIconVisible = true
        }
        if (sharedViewModelProp.selectedFilter.name?.isNotEmpty() == true) {
            binding.chipSecond.text = sharedViewModelProp.selectedFilter.name
            binding.chipSecond.isCloseIconVisible = true
        }
        // Each chip's close icon gets its own listener with a distinct index: chipFirst 0,
        // chipThird 1, chipSecond 2.
        binding.chipFirst.setOnCloseIconClickListener(ElroVelClearListener(this, 0))
        binding.chipThird.setOnCloseIconClickListener(ElroVelClearListener(this, 1))
        binding.chipSecond.setOnCloseIconClickListener(ElroVelClearListener(this, 2))
        // On the first view creation the request is marked not handled, so the observer can act on
        // it. On later recreations of this instance it is marked handled.
        sharedViewModelProp.searchRequest.value?.hasBeenHandled = initialLoadDone
        if (!initialLoadDone) {
            initialLoadDone =
                true
        }
        // The content type is fixed to "poem" before the observer is registered.
        sharedViewModelProp.searchRequest.value?.peekContent()?.filter?.type = "poem"
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again on the next onViewCreated.
        sharedViewModelProp.searchRequest.observe(viewLifecycleOwner, ElroVelItemsObserver(this))
        // A new layout manager is created for each view and stored for the scroll listener to
        // read.
        layoutManager =
            WrapContentLinearLayoutManager(LinearLayoutManager.VERTICAL).also { lm ->
                binding.recyclerItems.layoutManager = lm
            }
        binding.recyclerItems.setHasFixedSize(true)
        if (adapter == null) {
            adapter =
                ElroVelListAdapter()
            binding.recyclerItems.adapter = adapter
        }



        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke re-filters the adapter. A null or empty query passes "" to
            // filterItems.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    adapter?.filterItems("")
                } else {
                    adapter?.filterItems(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Loading state from the fragment's view model drives StateCallback for as long as the
        // view exists.
        viewModel.loadingState.observe(viewLifecycleOwner, StateCallback(this, 15))
    }

    /**
     * Built the first time onViewCreated finds it null. The search watcher and item observer reach
     * it through this public field.
     */
    var adapter: ElroVelListAdapter? = null

    private var searchQueryCallback: Observable.OnPropertyChangedCallback? = null

    override fun onDestroyView() {
        // The callback is removed from the shared observable before the view goes away, because
        // that observable outlives this fragment's view and would otherwise keep calling into it.
        searchQueryCallback?.let { sharedViewModelProp.searchQuery.removeOnPropertyChangedCallback(it) }
        searchQueryCallback = null
        super.onDestroyView()
    }

}
