/*
 * A training screen that inflates the training layout and takes its TrainingViewModel from the
 * fragment-scoped viewModels() delegate.
 */
package ir.norvizo.app.ui.training

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.TrainingFragmentBinding

class TrainingFragment : BaseFragment<TrainingFragmentBinding, TrainingViewModel>() {

    override val viewModel: TrainingViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.training_fragment
}
