package ir.norvizo.app.ui.charity

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel

class CharityFragment : BaseFragment() {

    companion object
    private val viewModel: CharityViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.charity_fragment

    /**
     * Hands the base class a lazy, fragment-scoped viewModel, created on first access.
     */
    override fun createViewModel(): BaseViewModel? = viewModel


}
