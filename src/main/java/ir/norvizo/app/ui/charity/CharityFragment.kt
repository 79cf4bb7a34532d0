/*
 * Fragment that hands BaseFragment the charity_fragment layout and a fragment-scoped
 * CharityViewModel obtained lazily through viewModels().
 */
package ir.norvizo.app.ui.charity

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.CharityFragmentBinding

class CharityFragment : BaseFragment<CharityFragmentBinding, CharityViewModel>() {

    override val viewModel: CharityViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.charity_fragment

    companion object


}
