/*
 * Runs at startup to fetch the logged-in user's favorite items once and to look up separate media
 * servers for images, video and voice. Each job goes through BaseViewModel's request, whose
 * success, HTTP error, unknown error and exception callbacks wrap the outcome in Success or Error
 * for a LiveData. Each server lookup also rewrites a global base URL in Constant, which other code
 * reads afterwards.
 */
package ir.norvizo.app.ui.firstStartPersian.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.networking.responseModel.ServerResponse
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.interaction.WebServerUseCase
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import kotlin.Lazy
import org.koin.core.component.inject

class SplashViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives favorite-sync states through favoriteObserver, and only when that sync was started.
     */
    val status = MutableLiveData<Any>()

    /**
     * Koin resolves these lazily, on the first .value read inside a requestBlock.
     */
    val favoriteUseCase: Lazy<GetUserFavoriteItemUseCase> = inject<GetUserFavoriteItemUseCase>()
    val webServerUseCase: Lazy<WebServerUseCase> = inject<WebServerUseCase>()

    /**
     * Starts as Loading so an observer attached before any request sees a pending state.
     */
    val favoriteItemState: MutableLiveData<Any> = MutableLiveData<Any>(Loading<Any>())
    val webServerState = MutableLiveData<Any>()

    init {
        val favoriteObserver = Observer<Any> { status.j(it) }

        // getBoolean returns false when the key is missing, so a fresh install counts as unsynced.
        if (prefs().isLoggedIn() && !prefs().sharedPreferences.getBoolean("favoriteItemIsSynced", false)) {
            // A single call with limit 1000 caps how many favorites are fetched.
            request(
                requestBlock = {
                    favoriteItemState.j(Loading<Any>())
                    favoriteUseCase.value.execute(
                        RowNavaModelRequest(rowId = "", limit = "1000", offset = "1")
                    )
                },
                onSuccess = { success ->
                    favoriteItemState.j(Success(success.data))

                },
                onHttpError = {
                    favoriteItemState.j(Error<Any>(it.error, it.code))
                },
                onUnknownError = {
                    favoriteItemState.j(Error<Any>(null, null))
                },
                onException = {
                    favoriteItemState.j(Error<Any>(it, null))

                }

            )
            favoriteItemState.f(favoriteObserver)
        }

        // All three lookups write to webServerState, so it holds whichever result was written
        // last; each writes a different Constant field.
        getWebServers("https://lb-image.mediahub.example/api/v1/get-server","image")
        getWebServers("https://lb-video.mediahub.example/api/v1/get-server","video")
        getWebServers("https://lb-voice.mediahub.example/api/v1/get-server","voice")
    }

    fun getWebServers(baseUrl:String,key:String) {
        request(
            requestBlock = {
                webServerUseCase.value.execute(baseUrl)
            },
            onSuccess = { state ->
                webServerState.j(Success(state.data))
                val success = state.data as ServerResponse?
                val link = success?.server?.replace("http://","")
                val base = "https://"
                when(key){
                    "image"->
                        Constant.imageBaseUrl = link?.let { "$base$it/images/" } ?: Constant.baseUrl
                    "video"->
                        Constant.videoBaseUrl = link?.let { "$base$it/videos/" } ?: Constant.baseUrl
                    "voice"->
                        Constant.voiceBaseUrl = link?.let { "$base$it/voices/" } ?: Constant.baseUrl
                }


            },
            onHttpError = {
                webServerState.j(Error<Any>(it.error, it.code))

            },
            onUnknownError = {
                webServerState.j(Error<Any>(null, null))
            },
            onException = {
                webServerState.j(Error<Any>(it, null))

            }

        )

    }
}
