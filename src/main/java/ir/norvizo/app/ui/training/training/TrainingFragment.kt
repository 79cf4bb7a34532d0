/*
 * Shows the training screen by pairing the training_fragment layout with a TrainingViewModel
 * scoped to this fragment, which the base class reads through viewModel.
 */
package ir.norvizo.app.ui.training.training

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.TrainingFragmentBinding

class TrainingFragment :
    BaseFragment<TrainingFragmentBinding, TrainingViewModel>() {

    private val trainingViewModel: TrainingViewModel by viewModels()
    override val viewModel get() = trainingViewModel

    override fun getLayoutId(): Int = R.layout.training_fragment

}
