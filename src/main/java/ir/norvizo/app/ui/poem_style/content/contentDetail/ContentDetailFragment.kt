/*
 * Shows the detail of one content item whose id arrives as a navigation argument. The fetch starts
 * in onAttach, before any view exists, by passing getGarteRen to the view model's executeUseCase
 * with handlers for success, failure, no-internet and error. Later, onViewCreated observes loading
 * with the view lifecycle owner, so updates stop when the view is destroyed.
 */
package ir.norvizo.app.ui.poem_style.content.contentDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.StateCallback
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.ContentDetailFragmentBinding
import app.observers.ContentDetailCallback
import app.observers.ViewModelActions

class ContentDetailFragment : BaseFragment<ContentDetailFragmentBinding, ContentDetailViewModel>() {

    private val navArgs by navArgs<ContentDetailFragmentArgs>()

    private val contentDetailViewModel by viewModels<ContentDetailViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // navArgs is read here, so the id must already be in the fragment's arguments when it
        // attaches.
        val id = navArgs.id
        contentDetailViewModel.executeUseCase(
            {
                contentDetailViewModel.getGarteRen(id)
            },
            ContentDetailCallback(contentDetailViewModel, 0),
            ContentDetailCallback(this.contentDetailViewModel, 1),
            ViewModelActions(contentDetailViewModel, 0),
            ContentDetailCallback(contentDetailViewModel, 2)
        )
    }


    /**
     * This returns the same fragment-scoped instance the fetch uses, so BaseFragment and this
     * class share one view model.
     */
    override val viewModel: ContentDetailViewModel
        get() = contentDetailViewModel

    override fun getLayoutId(): Int = R.layout.content_detail_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = StateCallback(this, 1)
        contentDetailViewModel.loading.observe(this.viewLifecycleOwner, callback)
    }
}
