/*
 * Loads the signed-in user's favorite items at construction when the stored favoriteItemIsSynced
 * flag is false, and publishes each request stage as a ViewState in favoriteItemState. A permanent
 * observer copies any Success payload into favoriteItems, so that value is filled even when no UI
 * observes the state.
 */
package ir.norvizo.app.ui.firstStart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.LostConnection
import ir.norvizo.app.base.ServerError
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import ir.norvizo.domain.model.PaginationSearchModel

import org.koin.core.component.inject

class SplashViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts as Loading, so an observer attached before the request reports back sees no final
     * state.
     */
    val favoriteItemState: MutableLiveData<ViewState<PaginationSearchModel>> = MutableLiveData(
        Loading()
    )
    val favoriteItems = MutableLiveData<PaginationSearchModel>()


    private val favoriteItemUseCase: GetUserFavoriteItemUseCase by inject()


    init {
        val favoriteItemObserver = Observer<ViewState<PaginationSearchModel>> {
            if (it is Success) {
                favoriteItems.value = it.data
            }
        }
        if (sharedPreferences.isUserLogin && !sharedPreferences.getBoolean("favoriteItemIsSynced")) {
            getFavoriteItem()
            favoriteItemState.observeForever(favoriteItemObserver)
        }
    }

    private fun getFavoriteItem() {
        // The five callbacks cover, in order, the request itself and its success, HTTP error, lost
        // connection and server error outcomes, and each one writes a single matching state.
        switchRequest(
            {
                favoriteItemState.value = Loading()
                favoriteItemUseCase.invoke(
                    data = RowNavaModelRequest("", "1000", "1")
                )
            },
            {
                favoriteItemState.value = Success(data = it.data)
            },
            {
                favoriteItemState.value = Error(it.httpException, it.code)
            },
            {
                favoriteItemState.value = LostConnection()
            },
            {
                favoriteItemState.value = ServerError()
            },
        )
    }

}
