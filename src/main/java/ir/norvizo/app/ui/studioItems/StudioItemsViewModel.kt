/*
 * Loads the items of one studio and publishes a loading state. `loadNavaStudioItems` runs the
 * repository call through `executeUseCase`. It hands success, failure and error to
 * `StudioItemsCallback` instances built on this view model. `loadingState` is observed by
 * `ViewStateObserver` from construction onward.
 */
package ir.norvizo.app.ui.studioItems

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import app.errors.setLoading
import app.observers2.ViewStateObserver
import app.studio.StudioItemsCallback
import ir.norvizo.domain.interaction.NavaStudioUseCase
import ir.norvizo.domain.interaction.NavaStudioUseCaseImple
import org.koin.core.component.inject

class StudioItemsViewModel(application: Application) : BaseViewModel(application) {
    private val navaStudioUseCase: NavaStudioUseCase by inject()

    val navaStudioItems: MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * Starts as `Loading`, so the observer attached in `init` sees a loading state before any
     * request is made.
     */
    val loadingState: MutableLiveData<Any> = MutableLiveData(Loading<Any>())

    init {
        // `observeForever` has no lifecycle owner, so this observer receives every later value of
        // `loadingState`.
        loadingState.observeForever(ViewStateObserver(this, 6))

    }

    /**
     * A null `studioId` makes this a no-op: nothing is executed and `loadingState` keeps its
     * current value. The call needs the injected use case to be a `NavaStudioUseCaseImple`,
     * because `fn` casts to it to reach its repository. `onLoading` only calls `setLoading` when
     * passed true.
     */
    fun loadNavaStudioItems(studioId: String?) {
        studioId?.let {
            executeUseCase(
                fn = { (navaStudioUseCase as NavaStudioUseCaseImple).repository.getDraveNoItems(it) },
                onSuccess = StudioItemsCallback(this, 0),
                onFailure = StudioItemsCallback(this, 1),
                onError = StudioItemsCallback(this, 2),
                onLoading = { if (it) setLoading<Any>(loadingState) }
            )
        }
    }


}
