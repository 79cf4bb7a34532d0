/*
 * Loads one GarteRen item and sends an admin edit of its text, with results passed through
 * LiveData. getGarteRen posts every outcome to detailLiveData, and the init block forwards each
 * event unchanged to resultLiveData, which the screen observes. editNavaModel and sharedViewModel
 * are lateinit and must be set from outside first.
 */
package ir.norvizo.app.ui.poem_style.poem.milaZo

import android.app.Application
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import app.observers.ViewModelActions
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.poem_style.poem.PoemSharedViewModel
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.EditNavaAdminModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.interaction.adminEditNave.EditNavaUseCase
import ir.norvizo.domain.model.SelectedFilterModel
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.get

class MilaZoViewModel(
    application: Application
) : BaseViewModel(
    application
) {

    lateinit var sharedViewModel: PoemSharedViewModel

    val resultLiveData = MutableLiveData<Event<Any?>>()
    fun getGarteRen(id: String) {
        // All three outcome callbacks post the raw result wrapped in an Event, so observers must
        // tell success from failure by the content's type.
        executeUseCase(
            {
                garteRenUseCase.getGarteRen(GarteRenRequestModel(id = id))
            },
            { detailLiveData.postValue(Event(it)) },
            { detailLiveData.postValue(Event(it)) },
            ViewModelActions(this, 17),
            { detailLiveData.postValue(Event(it)) }
        )
    }


    val detailLiveData = MutableLiveData<Event<Any?>>()
    val submitLiveData = MutableLiveData<Any?>()
    lateinit var editNavaModel: EditNavaAdminModel
    private val editNavaUseCaseLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<EditNavaUseCase>()
        }


    init {
        // Initializers run in declaration order, so both LiveData already exist here; postValue
        // delivers the forwarded event on a later main-thread pass.
        detailLiveData.observeForever {
            resultLiveData.postValue(it)
        }
    }

    // Resets the search filters kept in the shared view model.
    fun clearFilters(){
        sharedViewModel.searchRequest.value?.content?.apply{
            filter?.format = null
        }
        sharedViewModel.searchRequest.value?.content?.apply{
            filter?.subjects = null
            // Clear the subjects
        }
        sharedViewModel.searchRequest.value?.content?.apply{
            filter?.persone = null
        }
        // These resets run even when searchRequest or its content is null and the three blocks
        // above do nothing.
        sharedViewModel.selectedPoet = SelectedFilterModel()
        sharedViewModel.selectedSubject = SelectedFilterModel()
        sharedViewModel.selectedFilter = SelectedFilterModel()


    }
    fun submitEditContent(view: View,edtTxtNava: AppCompatEditText ) {
        editNavaModel.content = edtTxtNava.text.toString()
        editNavaModel.contentType = "poem"
        // The fourth lambda, the only non-empty one, calls clearFilters; the text and the "poem"
        // type are written into editNavaModel just before the request.
        executeUseCaseWithDialog(
            {
                editNavaUseCaseLazy.value.editNava(editNavaModel)
            },
            {

            },
            {

            },
            {
                clearFilters()
            },
            {

            },
            true
        )
    }

}
