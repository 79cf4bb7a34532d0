/*
 * Holds the eulogist list for one sound type and turns a tapped row into navigation. The fragment
 * sets soundType and starts the load. The click listener then looks up the tapped index in
 * eulogists and opens the information screen with the cleaned id and soundType.
 */
package ir.norvizo.app.ui.navaFilters.eulogist

import android.app.Application
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import ir.norvizo.R
import app.observers.StateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.model.Eulogist
import org.koin.core.component.inject

class EulogistViewModel(application: Application) : BaseViewModel(application) {

    var soundType = ""
    val eulogists = MutableLiveData<List<Eulogist>>()
    val useCase: EulogistUseCase by inject()
    /** Load state of the eulogist list (EulogistCallback writes it); a Success fills eulogists. */
    val soundTypeLiveData = MutableLiveData<Any>()
    init {
        // observeForever has no lifecycle owner, so this observer stays attached until it is
        // removed explicitly. It is registered in init, before any state can be written.
        soundTypeLiveData.observeForever(StateObserver(this, 23))
    }
    val eulogistItemClickListener = object : OnEulogistItemClick {
        override fun onItemClick(view: View, itemIndex: Int) {
            // A null list does nothing; an index past the end of a non-null list throws.
            eulogists.value?.get(itemIndex)?.apply {
                Navigation.findNavController(view)
                    .navigate(
                        R.id.eulogistInformationFragment,
                        bundleOf(
                            "eulogistId" to id.replace("nava", "")
                                .replace("qari", "")
                                .replace("lecture", "")
                            , "soundType" to this@EulogistViewModel.soundType
                        )
                    )
            }
        }
    }
}
