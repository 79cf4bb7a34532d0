/*
 * Provides the settings screen on top of BaseFragment. It supplies the layout id and hands
 * BaseFragment a fragment-scoped SettingViewModel through the viewModel override. Its only wiring
 * is an observer on that view model's LiveData, which is registered before view creation is passed
 * to the base class.
 */
package ir.norvizo.app.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.FragmentSettingBinding

class SettingFragment : BaseFragment<FragmentSettingBinding, SettingViewModel>() {
    /**
     * The viewModels() delegate creates the instance lazily and keeps it across configuration
     * changes for this fragment.
     */
    private val settingViewModel: SettingViewModel by viewModels()
    /**
     * This is backed by the delegate above, so every read returns the same instance.
     */
    override val viewModel: SettingViewModel
        get() = settingViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        settingViewModel.settingLiveData.observe(requireActivity()) {
        }
        // BaseFragment creates the view, after the observer above is registered.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
