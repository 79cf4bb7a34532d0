/*
 * Loads the user's favorite items through the use case as soon as the view model is built and
 * tracks the request in a private view-state LiveData. loadFavorites wraps the request in callApi:
 * it sets Loading before the call and Success or Error from the result, and hands the unauthorized
 * and upgrade outcomes to a_2 together with that state. A forever observer copies only Success
 * data into favoriteItems. The static showViewState turns any state into showing or hiding a
 * layout's login view.
 */
package ir.norvizo.app.ui.profile.favorite

import android.app.Application
import android.util.Log
import android.widget.LinearLayout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.extractor.mkv.a_2

import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.utils.hideLoginView
import ir.norvizo.app.utils.showLoginView
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import ir.norvizo.domain.model.PaginationSearchModel

import org.koin.core.component.inject

class FavoriteViewModel(
    application: Application,
) : BaseViewModel(application) {

    /**
     * Set only from Success states, so after an Error it keeps the last successful result.
     */
    val favoriteItems = MutableLiveData<PaginationSearchModel>()

    val useCase: GetUserFavoriteItemUseCase by inject()

    /**
     * Starts as Loading, so the observer sees a non-success state until the first result arrives.
     */
    private val state = MutableLiveData<ViewState<PaginationSearchModel>>(Loading())


    private var stateObserver: Observer<ViewState<PaginationSearchModel>> =
        Observer { newState ->
            when (newState) {
                is Success -> favoriteItems.value = newState.data

                else -> {}
            }
        }


    /**
     * All paging values are strings; the defaults ask for page "1" with up to "1000" items and an
     * empty slug.
     */
    fun loadFavorites(
        slug: String = "",
        limit: String = "1000",
        page: String = "1",
    ) {
        // Loading is set inside doing, so every call, including a repeated one, resets the state
        // before the request.
        callApi(
            doing = {

                state.value = Loading()
                val doing = RowNavaModelRequest(
                    slug = slug,
                    limit = limit,
                    page = page
                )

                useCase.execute(doing)

            },
            onSuccess = {

                state.value = Success(it.data)
            }, onError = {
                state.value = Error(it.error, it.code)
            },
            onUnAUthrize = {

                a_2.w(null, 1, state)

            },
            upGradeVersion = {

                a_2.x(it, state)

            }

        )

    }

    var initialLoad = true

    companion object {

        @JvmStatic
        fun showViewState(layout: LinearLayout, state: ViewState<*>) {
            // A 401 code means the user has to log in
            when (state) {
                is Success -> {
                    // For example, a Success carrying code 401 shows the login view, and any other
                    // code hides it.
                    if (state.code == 401) {
                        showLoginView(layout)
                    } else {
                        hideLoginView(layout)
                    }
                }

                is Error -> {
                    // An Error with any other code leaves the login view as it was.
                    if (state.code == 401) {
                        showLoginView(layout)
                    }
                }

                is NoInternetState -> {
                    // This state and Loading only log and leave the login view unchanged.
                    Log.d("showLoginViewState", "NoInternetState: ")
                }

                is Loading -> {
                    Log.d("showLoginViewState", "Loading: ")
                }

                else -> {
                    // Unlisted state types and a Success without 401 hide the login view; an Error
                    // without 401 leaves it as it was.
                    Log.d("showLoginViewState", "else: ")
                    hideLoginView(layout)
                }
            }
        }
    }


    /**
     * The init block runs after the property initializers above it, so state and stateObserver
     * already exist here.
     */
    init {
        loadFavorites()
        // This is registered after loadFavorites, but LiveData hands a new observer its current
        // value, so a result set earlier still reaches favoriteItems.
        state.observeForever(stateObserver)

    }
}
