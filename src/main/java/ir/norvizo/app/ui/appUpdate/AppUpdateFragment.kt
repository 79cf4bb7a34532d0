/*
 * Shows the app update screen by pairing the app_update_fragment layout with an
 * AppUpdateViewModel.
 */
package ir.norvizo.app.ui.appUpdate

import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.AppUpdateFragmentBinding

class AppUpdateFragment : BaseFragment<AppUpdateFragmentBinding, AppUpdateViewModel>() {

    companion object

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    private val viewModelDelegate by viewModels<AppUpdateViewModel>()
    override val viewModel: AppUpdateViewModel
        get() = viewModelDelegate
    override fun getLayoutId(): Int = R.layout.app_update_fragment

}
