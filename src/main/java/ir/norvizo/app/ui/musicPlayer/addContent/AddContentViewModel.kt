/*
 * Sends a sound suggestion and reports the outcome through reportResult. sendReport copies the
 * description into the shared request, whose soundId the fragment set earlier. It then runs the
 * save with a dialog and a connection check. Success, failure and error post a Success or Error
 * value, and the no-connection case posts nothing.
 */
package ir.norvizo.app.ui.musicPlayer.addContent

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.data.networking.requestModel.SaveSuggestionRequestModel
import ir.norvizo.domain.interaction.SaveSoundSuggestionUseCase
import org.koin.core.component.inject

class AddContentViewModel(app: Application) : BaseViewModel(app) {
    val reportResult = MutableLiveData<Any>()
    private val saveSoundSuggestionUseCase by inject<SaveSoundSuggestionUseCase>()
    /**
     * Reused across sends; each call overwrites the description and leaves soundId as set.
     */
    val request  =  SaveSuggestionRequestModel()

    init {
        // keeps the result observed for the lifetime of the view model
        reportResult.observeForever { }
    }

    fun sendReport(view:View,txtDescription:EditText) {
        request.description = txtDescription.text.toString()
        // A success with a null value posts nothing, so the dialog stays open.
        executeUseCaseWithDialog(
            fn = {
                saveSoundSuggestionUseCase.saveSoundSuggestionRepository.saveSuggestion(request)
            },
            onSuccess = {
                it.value?.let { value -> reportResult.value = Success<Any>(value) }
            },
            onFailure = {
                reportResult.value = Error<Any>(it.throwable, it.statusCode)
            },
            onNoInternet = {
            },
            onError = {
                reportResult.value = Error<Any>(it, null)
            },
            checkConnection = true
        )
    }

}
