/*
 * Loads a user's favorite items through GetUserFavoriteItemUseCase and publishes each result as a
 * ViewState in stateData, with paging figures kept in paginationData. getFavoriteItem puts
 * stateData into a loading state before every call. It then routes success, failure and error to
 * three callbacks that are built around this view model. bindState maps a state onto a container
 * that is shown only for the value 401.
 */
package ir.norvizo.app.ui.profile.favorite.favorites

import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import ir.norvizo.domain.model.PaginationSearchModel
import app.errors.setLoading
import app.favorites.layout.FavoriteResultCallback
import app.viewmodels.bindings.ViewModelStateObserver
import org.koin.core.component.inject

class FavoriteViewModel(application: Application) : BaseViewModel(application) {
    val paginationData = MutableLiveData<PaginationSearchModel>()
    private val getFavoriteItemUseCase by inject<GetUserFavoriteItemUseCase>()
    /**
     * Starts as Loading, so an observer that attaches before the first request finishes sees a
     * loading state.
     */
    val stateData = MutableLiveData<ViewState<*>>(Loading<Any>())
    /**
     * The fragment's scroll listener reads this flag and clears it to block a second page request.
     */
    var canLoadMore = true
    var userToken = ""

    init {
        // observeForever ties the observer to no lifecycle, so it receives every state posted
        // here, even while no fragment is observing.
        stateData.observeForever(ViewModelStateObserver(this, 3))
    }
    fun getFavoriteItem(
        page: String = "1"
    ) {
        executeUseCase(
            fn = {
                setLoading<Any>(stateData)
                getFavoriteItemUseCase.invoke(
                    RowNavaModelRequest("", "1000", page, false, userToken)
                )
            },
            onSuccess = FavoriteResultCallback(this, 0),
            onFailure = FavoriteResultCallback(this, 1),
            onError = FavoriteResultCallback(this, 2)
        )
    }

    companion object {

        @JvmStatic
        fun bindState(
            layout: LinearLayout,
            state: ViewState<*>?,
            userToken: String?,
            txtLogin: TextView,
            txtMessage: TextView
        ) {
            // The texts are replaced only for a non-empty token. Otherwise both views keep
            // whatever text they already had.
            if (!userToken.isNullOrEmpty()) {
                txtLogin.text = " تلاش دوباره"
                txtMessage.text = " خطا در گرفتن اطلاعات"
            }

            // The layout is hidden first, so it is shown only when a Success carries position 401
            // or an Error carries code 401. Every other state, null included, leaves it hidden.
            layout.hide()
            when (state) {
                is Success<*> -> {
                    if (state.position == 401) {
                        layout.show()
                    }
                }

                is Error<*> -> {
                    if (state.code == 401) {
                        layout.show()
                    }
                }

                is NoInternetState<*>, is Loading<*> -> {}

                else -> layout.hide()
            }
        }
    }
}
