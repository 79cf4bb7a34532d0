package ir.norvizo.app.ui.sessionList

import app.observers2.ViewStateObserver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.FragmentSessionListBinding
import ir.norvizo.domain.model.SessionRowModel

class SessionListFragment :
    BaseFragment<FragmentSessionListBinding, SessionListViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_session_list

    private val navArgs: SessionListFragmentArgs by navArgs()

    override val viewModel: SessionListViewModel by viewModels()

    /**
     * Requests the first page in onAttach, before any view exists. The result lands in the
     * ViewModel's LiveData, which the view draws once it exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.apply {
            getSessionItems(navArgs.slug, page.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed while
        // the ViewModel lives on.
        viewModel.loadingState.observe(viewLifecycleOwner, ViewStateObserver(this, 19))
        // StateObserver kind 26 copies each Success's row into sessionItems.
        viewModel.sessionItems.observe(viewLifecycleOwner) {
            val row = it as SessionRowModel
            binding.titleText.text = row.name
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            binding.recyclerView.adapter = SessionItemsListAdapter().apply { items = row.items ?: emptyList() }
        }
        binding.apply {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    if (dy > 0) {
                        // Scrolling down; loading of further pages is not wired up
                    }
                }
            })
        }
    }
}
