/*
 * Shows training_detail_fragment through BaseFragment, paired with TrainingDetailViewModel and its
 * generated binding.
 */
package ir.norvizo.app.ui.training.trainingDetail

import androidx.fragment.app.viewModels

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.TrainingDetailFragmentBinding

class TrainingDetailFragment : BaseFragment<TrainingDetailFragmentBinding, TrainingDetailViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.training_detail_fragment
    }

    /**
     * viewModels() creates the model lazily, scoped to this fragment's lifecycle.
     */
    override val viewModel: TrainingDetailViewModel by viewModels()

}
