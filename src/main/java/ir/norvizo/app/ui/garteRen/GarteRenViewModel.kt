package ir.norvizo.app.ui.garteRen

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.errors.setNoInternet
import app.garteren.actions.GarteRenCallback
import app.observers.ViewModelActions
import ir.norvizo.app.base.Error
import ir.norvizo.app.utils.Event
import ir.norvizo.app.base.Success
import ir.norvizo.app.utils.extentions.showMessage
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.utils.hideKeyboard
import ir.norvizo.app.utils.queue
import ir.norvizo.app.utils.queuePosition
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.interaction.GetFiltersUseCase
import ir.norvizo.domain.interaction.adminEditNave.EditNavaUseCase
import ir.norvizo.domain.model.AnyModel
import ir.norvizo.domain.model.GarteRen
import ir.norvizo.playerImplementation.util.MusicPlayerRemote
import app.ui.callbacks2.StateObserver
import ir.norvizo.domain.model.Filters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import spinner.SpinnerItemCallback

class GarteRenViewModel(application: Application) :
    BaseViewModel(application) , KoinComponent {
    private val editNavaUseCase: EditNavaUseCase by inject()
    private val getFiltersUseCase: GetFiltersUseCase by inject()
     /**
      * Must be set before submitEditContent. Its request block dereferences it with !!, so a null
      * here throws once the edit runs.
      */
     var editNavaAdminModel: EditNavaAdminModel? = null
     /**
      * When true, GarteRenObserver calls togglePlayback after each successful detail load.
      */
     var playOnLoad: Boolean = false
     var pendingTitle = ""
    /**
     * A non-empty value replaces personeImage on every loaded GarteRen. A null or empty value
     * keeps the image that came with the detail.
     */
    var personImage: String? = ""
    var pendingCount = 0
    val filtersLiveData = MutableLiveData<Filters>()
    /** Id of the nava on screen, for the share log; set by getGarteRen. */
    var navaId = ""
    /** Steps of 3 px the lyrics text was made larger (+) or smaller (-), from -3 to 7. */
    var textSizeLevel = 0
    val filtersState =MutableLiveData<ViewState<*>>()

    val garteRenState =MutableLiveData<ViewState<*>>()
    val likedField = ObservableField<Boolean>(false)
    val personName = MutableLiveData<AnyModel>()
    val garteRenLiveData = MutableLiveData<GarteRen>()
    /** The loaded nava under the name the dispatchers read. */
    val garteRen get() = garteRenLiveData
    val shareEvent = MutableLiveData<Event<Boolean>>()
    init {
        // Both observers stay attached for the view model's whole life. Every state posted to
        // garteRenState goes to GarteRenObserver, which fills garteRenLiveData, likedField
        // and downloadedField.
        garteRenState.observeForever( GarteRenObserver(this) )
        filtersState.observeForever(StateObserver(this, 2))
    }

    fun getGarteRen(  sound:String) {
        navaId = sound
        executeUseCase(        {
            garteRenState.value = Loading<Any>()
        garteRenUseCase.getGarteRen(GarteRenRequestModel(id = sound)                    ) } ,
                    GarteRenCallback(this, 3),
                    GarteRenCallback(this, 0),
                    { ViewModelActions(this, 21).invoke() },
                    GarteRenCallback(this, 1)
            )
    }

    fun getFilters() {
        executeUseCase(
            { getFiltersUseCase.getFilters() },
            GarteRenCallback(this, 2),
            { filtersState.value = Error<Any>(it.throwable, it.statusCode) },
            { },
            { setNoInternet<Any>(it, filtersState) }
        )
    }

    // Resumes the loaded nava if it is already the current song, otherwise starts the queue
    fun togglePlayback(view: View?) {
        view?.hideKeyboard()
        // If the same nava is already current, it is only resumed when paused and never restarted.
        // A different nava opens the shared queue at queuePosition instead.
        if (MusicPlayerRemote.currentSong.id == garteRenLiveData.value?.id) {
            if (!MusicPlayerRemote.isPlaying) {
                MusicPlayerRemote.resumePlaying()
                MusicPlayerRemote.musicService?.play()
            }
            return
        }
        MusicPlayerRemote.openQueue(queuePosition, queue)
    }

    fun submitEditContent(view: View, edtTxtNava: AppCompatEditText, titleEditTxt: EditText) {
        // The edited text and title are copied into the model before the request. If the model is
        // null these writes are skipped and the !! in the request block throws.
        editNavaAdminModel?.content = edtTxtNava.text.toString()
        editNavaAdminModel?.name = titleEditTxt.text.toString()
        executeUseCaseWithDialog(
            fn = { editNavaUseCase.editNava(editNavaAdminModel!!) },
            onNoInternet = { },
            onSuccess = { view.context.showMessage(it.value?.message, null) },
            onFailure = { view.context.showMessage(it.throwable.message, null) }
        )
    }



    val downloadedField = ObservableBoolean(false)


    companion object {
        @JvmStatic
        fun bindSpinner(
            spinner:      AppCompatSpinner,
            editNavaAdminModel: EditNavaAdminModel?,
            list: List<AnyModel>?,
            pendingTitle: String?,
            txtName:TextView ) {
            // With a null list the spinner keeps whatever adapter it already had.
            list?.apply {
                spinner.adapter = GarteRenArrayAdapter(
                        spinner.context,
                        android.R.layout.simple_spinner_item, map { it.name }.toTypedArray(),
                        spinner,
                        SpinnerItemCallback(pendingTitle, editNavaAdminModel, list, txtName)
                )
            }
        }
    }
}
