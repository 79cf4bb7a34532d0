package ir.norvizo.app.ui.studioItems

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.domain.interaction.NavaStudioUseCase
import ir.norvizo.domain.interaction.NavaStudioUseCaseImple
import org.koin.core.component.inject

class StudioItemsViewModel(application: Application) : BaseViewModel(application) {
    private val navaStudioUseCase: NavaStudioUseCase by inject()

    val navaStudioItems: MutableLiveData<Any> = MutableLiveData<Any>()
    val loadingState: MutableLiveData<Any> = MutableLiveData(Loading())

    init {
        loadingState.observeForever(observeStateView())

    }

    /**
     * A null studioId does nothing: no loading state is shown and no request is made.
     */
    fun loadNavaStudioItems(studioId: String?) {
        studioId?.let {
            // The injected use case must be a NavaStudioUseCaseImple, because the repository is
            // reached through that cast.
            executeUseCase(
                action = { (navaStudioUseCase as NavaStudioUseCaseImple).repository.getDraveNoItems(it) },
                onSuccess = { setSuccess(it) },
                onError = { message, extra -> setError(message, extra) },
                onAction = { navResId, extra -> setAction(navResId, extra) },
                onPreCondition = { if (it) onLoading() }
            )
        }
    }


}
