/*
 * Shows a studio's subjects and persons as two tabs over a ViewPager. The slug passed to the
 * constructor wins when it is non-empty. Otherwise the slug comes from the navigation arguments.
 * onAttach starts the load. onViewCreated watches loadingState and rebuilds the pager from the
 * loaded model whenever that model is non-null. A fragment built with a slug hides its toolbar and
 * gives the tab strip its own margins.
 */
package ir.norvizo.app.ui.studioItems

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.utils.hideView
import ir.norvizo.domain.model.NavaStudioModel
import ir.norvizo.databinding.StudioItemsFragmentBinding

class StudioItemsFragment(val slug: String? = null) :
    BaseFragment<StudioItemsFragmentBinding, StudioItemsViewModel>() {
    override val viewModel by viewModels<StudioItemsViewModel>()
    private val navArgs by navArgs<StudioItemsFragmentArgs>()
    override fun getLayoutId(): Int = R.layout.studio_items_fragment
    var pagerAdapter: StudioItemsPagerAdapter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!slug.isNullOrEmpty())
            viewModel.loadNavaStudioItems(slug)
        else {
            // Any exception from reading the arguments, or a null slug hitting !!, is caught and
            // ignored, so no load starts.
            try {
                viewModel.loadNavaStudioItems(navArgs.slug!!)
            } catch (ex: Exception) {

            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This checks only for null, while onAttach checks null or empty, so an empty slug hides
        // the toolbar but loads from the navigation arguments.
        if (slug != null) {
            binding.layoutToolbar.hideView()
            binding.tabStudioItems.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                // Sets margins of 15sdp on the left, 10sdp on top, 15sdp on the right and 0 on the
                // bottom, with each pixel value truncated to Int.
                params.setMargins(
                    this.resources.getDimension(R.dimen._15sdp).toInt(),
                    this.resources.getDimension(R.dimen._10sdp).toInt(),
                    this.resources.getDimension(R.dimen._15sdp).toInt(),
                    0
                )
                // Assigning layoutParams again requests a new layout, so the changed margins take
                // effect.
                it.layoutParams = params
            }
        }
        // Runs on every loadingState change, including the loading state itself. It is tied to the
        // view lifecycle, so it stops when the view is destroyed.
        viewModel.loadingState.observe(this.viewLifecycleOwner) {
            val data = viewModel.navaStudioItems.value as NavaStudioModel?
            if (data != null) {
                pagerAdapter = StudioItemsPagerAdapter(requireContext(), data)
                binding.viewpager.adapter = pagerAdapter
                // The tab labels come from the adapter's getPageTitle.
                binding.tabStudioItems.setupWithViewPager(binding.viewpager)
            }
        }


    }


}
