/*
 * Turns the media server lookup for one media type into a base URL. On success with a usable URL,
 * the URL is stored in Constant and the type is dropped from both the pendingTypes and syncedTypes
 * sets of the view model. An HTTP error, an exception, or a response with no usable URL publishes
 * serverErrorState and hands the type to onTypeSynced.
 */
package app.splash.handlers

import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.login.splash.SplashViewModel
import ir.norvizo.data.networking.responseModel.ServerResponse
import ir.norvizo.data.utils.Constant
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel

/**
 * Result callbacks of the media server lookup for [mediaType], selected by [kind]:
 *  - 0 builds the media base URL from the [ServerResponse] and stores it in [Constant]
 *  - 1 publishes the [HttpError]
 *  - anything else publishes the no-internet state for the [Exception]
 */
internal class SplashServerResponseHandler(
    private val viewModel: SplashViewModel,
    private val mediaType: String,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val data = (p1 as SuccessModel<*>).value
                viewModel.serverErrorState.value = Success(data)
                val baseUrl = (data as ServerResponse?)
                    ?.takeIf { it.reachable != false }
                    ?.let { it.url ?: it.server }
                    ?.trim()
                    ?.removePrefix("http://")
                    ?.removePrefix("https://")
                    ?.trimEnd('/')
                    .orEmpty()
                    .takeIf { it.isNotBlank() }
                val url = baseUrl?.let {
                    // A media type other than image, video or voice makes url null even when a
                    // host was found.
                    val folder = when (mediaType) {
                        "image" -> "images"
                        "video" -> "videos"
                        "voice" -> "voices"
                        else -> return@let null
                    }
                    "https://$it/$folder/"
                }
                // A missing URL takes the same route as a failed lookup.
                if (url == null) {
                    viewModel.onTypeSynced(mediaType)
                } else {
                    when (mediaType) {
                        "image" -> Constant.imagesUrl = url
                        "video" -> Constant.videosUrl = url
                        "voice" -> Constant.voicesUrl = url
                    }
                    // Removing the type from both sets marks it done, so the splash retry will not
                    // request it again.
                    viewModel.pendingTypes.remove(mediaType)
                    viewModel.syncedTypes.remove(mediaType)
                    viewModel.updateState()
                }
            }
            1 -> {
                val error = p1 as HttpError
                viewModel.serverErrorState.value = Error(error.throwable, error.statusCode)
                // The HTTP status code is kept in the published Error with the throwable.
                viewModel.onTypeSynced(mediaType)
            }
            else -> {
                viewModel.serverErrorState.value = NoInternetState(p1 as Exception)
                viewModel.onTypeSynced(mediaType)
            }
        }
    }
}
