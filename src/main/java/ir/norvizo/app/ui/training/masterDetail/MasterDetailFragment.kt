/*
 * Opens the detail screen for one master. The master id comes from the navigation arguments. When
 * the fragment attaches, it asks the view model to run the detail request through executeUseCase.
 * Success, failure, error and no-internet outcomes each go to a callback object tied to that view
 * model.
 */
package ir.norvizo.app.ui.training.masterDetail

import android.content.Context

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.masterdetail.MasterDetailCallback
import app.work.dispatch.ViewModelActionDispatcher

import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.MasterDetailFragmentBinding
import ir.norvizo.domain.interaction.MasterDetailUseCaseImple

class MasterDetailFragment : BaseFragment<MasterDetailFragmentBinding, MasterDetailViewModel>() {
    private val viewModelLazy = viewModels<MasterDetailViewModel>()

    private val navArgsLazy = navArgs<MasterDetailFragmentArgs>()

    override fun getLayoutId() = R.layout.master_detail_fragment

    override val viewModel get() = viewModelLazy.value

    /**
     * Reading viewModelLazy here creates the view model before any view exists. Because the
     * request is issued in onAttach, every attach starts a new request.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        with(viewModelLazy.value) {
            val bindId = navArgsLazy.value.masterId



            // The cast assumes Koin supplies a MasterDetailUseCaseImple. Any other
            // MasterDetailUseCase binding fails with a ClassCastException.
            executeUseCase(
                fn = {
                    (useCaseLazy.value as MasterDetailUseCaseImple)
                    .repository.getMasterDetail(bindId)
                },
                onSuccess = MasterDetailCallback(this, 0),
                onFailure = MasterDetailCallback(this, 1),
                onNoInternet = { ViewModelActionDispatcher(this, 16).invoke() },
                onError = MasterDetailCallback(this, 2)
            )
        }
    }

}
