package ir.norvizo.app.ui.poem_style.style.styleDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.MilaZoFragmentBinding

class StyleDetailFragment : BaseFragment<MilaZoFragmentBinding , StyleDetailViewModel>(){


    private val viewModelLazy : StyleDetailViewModel by viewModels()
    val navArgs: StyleDetailFragmentArgs by navArgs()

    override fun getLayoutId() : Int {
        return R.layout.style_detail_fragment
    }

    override val viewModel get() = viewModelLazy

    /**
     * Arguments are readable from attach onward, so the load starts before the view exists. The
     * result waits in contentLiveData until onViewCreated observes it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val viewModel = getViewModel()
        viewModel.navaId = navArgs.id
        viewModel.getGarteRen(viewModel.navaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer is dropped with each view. A recreated view
        // gets the latest content again.
        getViewModel().contentLiveData.observe(viewLifecycleOwner) { loadContentData(it) }
    }

}
