/*
 * Fragment that gives BaseFragment its layout resource and view model, and adds no other behavior.
 */
package ir.norvizo.app.ui.opinion_score

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.OpinionAndScoreFragmentBinding

class OpinionAndScoreFragment : BaseFragment<OpinionAndScoreFragmentBinding, OpinionAndScoreViewModel>() {
    /**
     * viewModels() creates the instance lazily on first access, scoped to this fragment's
     * lifecycle.
     */
    override val viewModel: OpinionAndScoreViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.opinion_and_score_fragment
    }

    companion object

}
