/*
 * Binds the guide layout to a fragment-scoped GuideViewModel through BaseFragment, which receives
 * only the layout id and the view model.
 */
package ir.norvizo.app.ui.guide

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.GuideFragmentBinding

class GuideFragment : BaseFragment<GuideFragmentBinding, GuideViewModel>() {

    /**
     * viewModels() creates the model lazily and keeps it for this fragment's lifetime.
     */
    override val viewModel: GuideViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.guide_fragment

    companion object
}
