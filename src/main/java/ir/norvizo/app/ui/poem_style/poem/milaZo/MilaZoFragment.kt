/*
 * Shows one GarteRen item picked by the navigation id and shows a save button for admins. The load
 * starts in onAttach, before a view exists, and its result arrives later through resultLiveData,
 * which is observed only once the view is made. The activity-scoped PoemSharedViewModel is handed
 * over here so filter resets reach state shared across poem screens.
 */
package ir.norvizo.app.ui.poem_style.poem.milaZo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ir.norvizo.R
import ir.norvizo.app.base.BaseFragment
import ir.norvizo.app.ui.poem_style.poem.PoemSharedViewModel
import ir.norvizo.app.utils.show
import ir.norvizo.databinding.MilaZoFragmentBinding
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.domain.model.toEditGarteRen

class MilaZoFragment : BaseFragment<MilaZoFragmentBinding, MilaZoViewModel>() {


    override val viewModel get() = milaZoViewModel

    override fun getLayoutId(): Int = R.layout.poem_detail_fragment;

    private val navArgs: MilaZoFragmentArgs by navArgs()

    private val milaZoViewModel: MilaZoViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        milaZoViewModel.getGarteRen(navArgs.id)
        milaZoViewModel.sharedViewModel = ViewModelProvider(requireActivity())[PoemSharedViewModel::class]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isAdmin = milaZoViewModel.preferences.prefs.getBoolean("isAdmin", false)
        if (isAdmin) {
            binding.btnSave.show()
        }
        milaZoViewModel.resultLiveData.observe(viewLifecycleOwner) {
            // The loaded detail shows through submitLiveData (the binding reads it) and gives the edit model.
            val detail = (it?.peekContent() as? SuccessModel<*>)?.value as? GarteRen ?: return@observe
            // editNavaModel is lateinit, so submitEditContent would throw until this runs; a
            // result that is not a successful GarteRen leaves both it and submitLiveData unset.
            milaZoViewModel.editNavaModel = detail.toEditGarteRen()
            milaZoViewModel.submitLiveData.value = detail
        }
    }

}
