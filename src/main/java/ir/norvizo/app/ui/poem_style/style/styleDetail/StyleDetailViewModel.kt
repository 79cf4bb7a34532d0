/*
 * Holds the detail screen's state and runs its two requests. getGarteRen loads a detail by id into
 * contentLiveData, and submitEditContent sends the edited text through editNavaModel.
 * editNavaModel is lateinit, so it must be set before submitEditContent runs, or Kotlin throws
 * UninitializedPropertyAccessException. Anything posted to messageLiveData is copied into
 * resultLiveData and also handed to a ViewStateObserver, both registered in init.
 */
package ir.norvizo.app.ui.poem_style.style.styleDetail

import android.app.Application
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.observers2.ViewStateObserver
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.interaction.adminEditNave.EditNavaUseCase
import ir.norvizo.domain.interaction.adminEditNave.EditNavaUseCaseImple
import org.koin.core.component.inject

class StyleDetailViewModel(application: Application) : BaseViewModel(application) {



    private val editNavaUseCase: EditNavaUseCase by inject()
    lateinit var editNavaModel: EditNavaAdminModel
    val contentLiveData: MutableLiveData<Any> = MutableLiveData()
    val isLoading : ObservableBoolean = ObservableBoolean(false)
    val messageLiveData: MutableLiveData<Any> = MutableLiveData()
    val resultLiveData: MutableLiveData<Any> = MutableLiveData()
    /** A true Event asks the fragment's observer to share the detail; it is reset to false after. */
    val shareEvent = MutableLiveData<ir.norvizo.app.utils.Event<Boolean>>()
    /** The detail of a Success posted on messageLiveData. */
    val styleDetail: MutableLiveData<Any?> = MutableLiveData()
    var navaId: String = String()
    var privateNavaCheck = ObservableField(false)

    fun getGarteRen(id: String) {
        // A failure goes to messageLiveData, which init forwards to resultLiveData as well, and
        // the loading flag tracks the use case's loading callback.
        executeUseCase(
            { garteRenUseCase.getGarteRen(GarteRenRequestModel(id = id)) },
            onSuccess = { contentLiveData.value = it.value },
            onFailure = { messageLiveData.value = it },
            onLoading = { isLoading.set(it) })
    }

    fun submitEditContent(view: View, edtTxtNava: AppCompatEditText){
        // Only content is replaced here, so the other fields of editNavaModel keep the values they
        // had.
        editNavaModel.content = edtTxtNava.text.toString()
        // On success the edit box loses focus, the passed view is re-enabled and the response goes
        // to resultLiveData; the failure, loading and no-internet callbacks do nothing.
        this.executeUseCaseWithDialog({(editNavaUseCase as EditNavaUseCaseImple).repository.editNava(editNavaModel)}, onNoInternet = {}, onSuccess = {
            edtTxtNava.clearFocus()
            view.isEnabled = true
            resultLiveData.value = it
        }, onFailure = {}, onLoading = {}, checkConnection = true)
    }

    init {
        // observeForever needs no lifecycle owner, so both observers receive every value posted to
        // messageLiveData.
        messageLiveData.observeForever(Observer { resultLiveData.value = it })
        messageLiveData.observeForever(ViewStateObserver(this, 12))
    }

}
