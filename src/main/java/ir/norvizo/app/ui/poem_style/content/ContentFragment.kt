/*
 * Fetches the content items and shows their loading state. When its view is created, the fragment
 * asks ContentViewModel to fetch the items. It then copies each Loading or Success value of the
 * view model's loadingState onto the pagerLayoutLoading view. Any other state value is left
 * unhandled here.
 */
package ir.norvizo.app.ui.poem_style.content

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ir.norvizo.app.utils.bindLoadingState
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.Loading
import ir.norvizo.databinding.ContentFragmentBinding

class ContentFragment : BaseFragment<ContentFragmentBinding, ContentViewModel>() {
    lateinit var adapter: ContentListAdapter
    private val contentViewModel: ContentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observer attaches. This loses no update, because LiveData
        // hands its current value to a new active observer.
        contentViewModel.getContentItems()
        // Tying the observer to viewLifecycleOwner stops the callbacks once the view is destroyed,
        // so the binding is not touched after that point.
        contentViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading<*> -> {
                    binding.pagerLayoutLoading.bindLoadingState(state)

                }

                is Success<*> -> {
                    binding.pagerLayoutLoading.bindLoadingState(state)
                }


            }
        }
    }

    /**
     * Returns the instance from viewModels(), which is scoped to this fragment.
     */
    override val viewModel get() = contentViewModel

    override fun getLayoutId(): Int {
        return R.layout.content_fragment
    }
}
