/*
 * Hosts the style screen, binding style_fragment through BaseFragment with a fragment-scoped
 * StyleViewModel, and observes its loading state once the view exists.
 */
package ir.norvizo.app.ui.poem_style.style

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import app.ui.callbacks.StateCallback
import ir.norvizo.app.ui.dynamicAdapter.HomeItemsAdapter
import ir.norvizo.databinding.StyleFragmentBinding

class StyleFragment : BaseFragment<StyleFragmentBinding, StyleViewModel>() {


    override val viewModel: StyleViewModel by viewModels()

    var adapter: HomeItemsAdapter? = null


    override fun getLayoutId(): Int = ir.norvizo.R.layout.style_fragment



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Using viewLifecycleOwner drops this observer when the view is destroyed, so recreating
        // the view does not stack observers.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer(StateCallback(this, 28)))

    }


}
