/*
 * Screen fragment that inflates send_poem_fragment through BaseFragment and gets a
 * SendPoemViewModel scoped to this fragment; it adds no behavior of its own.
 */
package ir.norvizo.app.ui.poem_style.sendPoem

import androidx.fragment.app.viewModels
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.databinding.SendPoemFragmentBinding

class SendPoemFragment : BaseFragment<SendPoemFragmentBinding, SendPoemViewModel>() {

    override val viewModel: SendPoemViewModel by viewModels()

    override fun getLayoutId(): Int = ir.norvizo.R.layout.send_poem_fragment


}
