/*
 * Shows one item's detail, chosen by a navigation argument, in an editable screen. onAttach copies
 * the id into the view model and starts the load. onViewCreated then observes contentLiveData and
 * fills the title and text once a result arrives.
 */
package ir.norvizo.app.ui.poem_style.style.styleDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.databinding.MilaZoFragmentBinding
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toEditGarteRen

class StyleDetailFragment : BaseFragment<MilaZoFragmentBinding , StyleDetailViewModel>(){


    private val viewModelLazy : StyleDetailViewModel by viewModels()
    val navArgs: StyleDetailFragmentArgs by navArgs()

    override fun getLayoutId() : Int {
        return R.layout.style_detail_fragment
    }

    override val viewModel get() = viewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The load starts here, before any view exists, so the result waits in contentLiveData
        // until onViewCreated observes it.
        viewModel.navaId = navArgs.id
        viewModel.getGarteRen(viewModel.navaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner keeps updates on the live view, and LiveData redelivers
        // its latest value to a new observer, so a result that finished early is still shown.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { loadContentData(it) }
    }

    /** Shows the loaded detail and keeps its edit model for submitEditContent. */
    private fun loadContentData(content: Any?) {
        // A null value returns early and leaves the screen unchanged.
        val detail = content as GarteRen? ?: return
        viewModel.editNavaModel = detail.toEditGarteRen()
        binding.txtTitle.text = detail.name
        binding.txtInput.setText(detail.content)
    }

}
