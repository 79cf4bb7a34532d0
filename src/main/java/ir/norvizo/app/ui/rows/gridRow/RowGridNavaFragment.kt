/*
 * Hosts a two-column grid that loads pages of items for a slug and asks for the next page as the
 * user scrolls down. The slug comes from the constructor when the fragment is embedded, or from
 * navigation arguments otherwise. Page one is requested in onAttach, and the view model's LiveData
 * holds the result until onViewCreated observes it. Paging works through the view model's
 * canLoadMore and pageNumber: the scroll listener clears the flag and bumps the page before each
 * request.
 */
package ir.norvizo.app.ui.rows.gridRow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gridrow.RowGridNavaFragmentCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.utils.hideView
import ir.norvizo.databinding.GrisRowNavaFragmentBinding
import ir.norvizo.domain.model.SliderModel

/**
 * A non-null slug means the fragment is embedded in another screen, and its header layout is
 * hidden.
 */
class RowGridNavaFragment(private val slug:String? = null) : BaseFragment<GrisRowNavaFragmentBinding, RowGridNavaViewModel>(),
    RowGridItemClickListener {

    private var layoutManager: GridLayoutManager? = null
    var adapter:RowGridNavaAdapter? = null
    private var visibleCount = DEFAULT_INDEX
    private var totalCount = DEFAULT_INDEX
    private val navArgs: RowGridNavaFragmentArgs by navArgs()

    override val viewModel: RowGridNavaViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.gris_row_nava_fragment
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An empty slug is treated as absent here, and the slug is then read from the navigation
        // arguments.
        if (slug.isNullOrEmpty())
            try {
                RowGridNavaViewModel.getSounds(viewModel, navArgs.slug)
            }catch (ex:Exception){
                // no navigation arguments
            }
        else
            RowGridNavaViewModel.getSounds(viewModel, slug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (slug != null ) {
            // Any non-null slug hides the header, even an empty one.
            binding.layoutRowNava.hideView()
        }
        layoutManager = GridLayoutManager(context, 2)
        binding.recyclerRowNavaItems.layoutManager = layoutManager

        viewModel.sliderLiveData.observe(viewLifecycleOwner) { state ->
            state?.also {
                @Suppress("UNCHECKED_CAST")
                adapter = RowGridNavaAdapter(it as ArrayList<SliderModel>, this)
                this.adapter?.notifyDataSetChanged()
                binding.recyclerRowNavaItems.adapter = adapter
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { RowGridNavaFragmentCallback(this, 1).invoke(it) }
        binding.recyclerRowNavaItems.addOnScrollListener(object : RecyclerView.OnScrollListener (){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward and purely horizontal scrolls never trigger paging.
                if (dy > 0) {
                    layoutManager?.apply {
                        this@RowGridNavaFragment.visibleCount =  childCount
                        this@RowGridNavaFragment.totalCount = itemCount
                        val pastVisibleItems = findFirstVisibleItemPosition()
                        // reached the end of the list: request the next page
                        if (visibleCount + pastVisibleItems >= totalCount) {
                            if (viewModel.canLoadMore) {
                                // Clearing the flag first stops repeated scroll events from
                                // sending the same request again while it is still in flight.
                                viewModel.canLoadMore = false
                                // Page 1 was loaded in onAttach, so the first scroll past the end
                                // asks for page 2.
                                viewModel.pageNumber = viewModel.pageNumber + 1
                                adapter?.apply {
                                    showLoading = true
                                    // The loading row appears at position items.size, right after
                                    // the last real item.
                                    notifyItemInserted(items.size)
                                }
                                RowGridNavaViewModel.getSounds(
                                    viewModel,
                                    slug ?: navArgs.slug,
                                    viewModel.pageNumber.toString()
                                )
                            }
                        }
                    }
                }
            }
        })

    }

    companion object{
        private const val DEFAULT_INDEX = 0
    }

}
