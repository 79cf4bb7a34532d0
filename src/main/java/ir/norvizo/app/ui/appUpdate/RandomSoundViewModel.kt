/*
 * Holds the state of the random-sound dialog and starts loading as soon as it is created. A
 * success goes to RandomSoundSuccessHandler, which fills soundResult and then requests rows.
 */
package ir.norvizo.app.ui.appUpdate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.randomsound.RandomSoundResultHandler
import app.randomsound.RandomSoundStateCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.data.repository.RandomSoundRepositoryImple
import ir.norvizo.domain.interaction.RandomNavaUseCase
import ir.norvizo.domain.interaction.RandomNavaUseCaseImple
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.model.NavaItem
import org.koin.core.component.inject

class RandomSoundViewModel(application: Application): BaseViewModel(application) {
    val loadingState = MutableLiveData<Any?>(Loading<Any>())
    var selectedItem: NavaItem? = null
    /**
     * Starts as Loading until a callback replaces it; the fragment observes it.
     */
    val soundResult = MutableLiveData<Any?>(Loading<Any>())

    /**
     * Resolved lazily through Koin; RandomSoundSuccessHandler casts it to RowNavaUseCaseImple.
     */
    val rowNavaUseCase: RowNavaUseCase by inject()
    val randomNavaUseCase: RandomNavaUseCase by inject()

    /**
     * The casts here need the bound use case to be RandomNavaUseCaseImple, whose repository is
     * RandomSoundRepositoryImple.
     */
    init {
        // load a random sound as soon as the view model is created
        executeUseCase(
            fn = { ((randomNavaUseCase as RandomNavaUseCaseImple).repository as RandomSoundRepositoryImple).getRandomSound() },
            onSuccess = RandomSoundSuccessHandler(this),
            onFailure = RandomSoundResultHandler(this, 0),
            onNoInternet = RandomSoundStateCallback(this, 0),
            onError = RandomSoundResultHandler(this, 1)
        )
    }

}
