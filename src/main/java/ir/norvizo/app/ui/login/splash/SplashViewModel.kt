/*
 * Tracks the network work that must finish before the splash screen can leave, and reports the
 * outcome through LiveData that the fragment observes. When it is created, it either finishes at
 * once, if App.isReady is already true, or starts several downloads. These are a favorites
 * download for a logged-in user whose favorites are not yet synced, plus one server-list request
 * per media type. Each type moves from pendingTypes to syncedTypes through onTypeSynced, which
 * then recomputes both flags in updateState.
 */
package ir.norvizo.app.ui.login.splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.App
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.UiState
import app.errors.setLoading
import app.splash.handlers.SplashResultHandler
import app.splash.handlers.SplashServerResponseHandler
import app.work.dispatch.ViewModelActionDispatcher
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.WebServerUseCase
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import org.koin.core.component.inject

class SplashViewModel(application: Application) : BaseViewModel(application) {
    val tokenLiveData = MutableLiveData<String>()
    private val favoriteItemUseCase: GetUserFavoriteItemUseCase by inject()
    private val webServerUseCase: WebServerUseCase by inject()
    val loadingState = MutableLiveData<UiState>(Loading())
    val serverErrorState = MutableLiveData<UiState>()
    val canNavigate = MutableLiveData(false)
    val showFavoriteSync = MutableLiveData(false)

    /**
     * Insertion-ordered set of the media types still awaited. Its entries match the keys of
     * requestKeys, and removing a type that is already gone does nothing.
     */
    val pendingTypes = linkedSetOf("image", "video", "voice")
    val syncedTypes = mutableSetOf<String>()
    val requestKeys = mapOf(
        "image" to "https://media.example/v1/lb/images",
        "video" to "https://media.example/v1/lb/videos",
        "voice" to "https://media.example/v1/lb/voices"
    )

    /**
     * This is false exactly when init starts the favorites download, that is, for a logged-in user
     * whose favoriteItemIsSynced preference is unset or false.
     */
    var isFavoriteSynced = !preferences.isLoggedIn() || preferences.prefs.getBoolean("favoriteItemIsSynced", false)

    init {
        if (App.isReady) {
            // Clearing the set means a later updateState does not treat the media types as still
            // outstanding.
            pendingTypes.clear()
            canNavigate.value = true
        } else {
            if (preferences.isLoggedIn() && !preferences.prefs.getBoolean("favoriteItemIsSynced", false)) {
                executeUseCase(
                    fn = {
                        loadingState.setLoading<Any?>()
                        favoriteItemUseCase.getUserFavoriteNavaRepository.getUserFavoriteItems(
                            RowNavaModelRequest(type = "", limit = "1000", page = "1")
                        )
                    },
                    onSuccess = SplashResultHandler(this, 0),
                    onFailure = SplashResultHandler(this, 1),
                    onNoInternet = ViewModelActionDispatcher(this, 12),
                    onError = SplashResultHandler(this, 2)
                )
            }
            // One request per entry in requestKeys, and the responses may arrive in any order.
            requestKeys.forEach { (type, url) -> requestServerUrl(url, type) }
        }
    }

    fun requestServerUrl(url: String, type: String) {
        // Without a connection the type is counted as synced right away through onTypeSynced, and
        // no response handler is involved.
        executeUseCase(
            fn = { webServerUseCase.webServerRepository.getWebServers(url) },
            onSuccess = SplashServerResponseHandler(this, type, 0),
            onFailure = SplashServerResponseHandler(this, type, 1),
            onNoInternet = { onTypeSynced(type) },
            onError = SplashServerResponseHandler(this, type, 2)
        )
    }

    fun onTypeSynced(type: String) {
        pendingTypes.remove(type)
        syncedTypes.add(type)
        updateState()
    }

    fun updateState() {
        // onTypeSynced adds each type to syncedTypes as it removes it from pendingTypes. So once
        // all three types have passed through it, pendingTypes is empty and syncedTypes holds
        // three entries, which gives canNavigate false and showFavoriteSync true. canNavigate can
        // be true only while both sets are empty and isFavoriteSynced holds.
        canNavigate.value = pendingTypes.isEmpty() && syncedTypes.isEmpty() && isFavoriteSynced
        showFavoriteSync.value = pendingTypes.isEmpty() && syncedTypes.isNotEmpty()
    }
}
