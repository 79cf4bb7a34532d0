/*
 * Fetches one page of poem rows through a use case that Koin injects lazily, and exposes the
 * results as LiveData for rows, loading state and errors. getPoems hands the request and four
 * handlers to the base class's executeUseCase. loadingState starts as Loading and is observed from
 * construction.
 */
package ir.norvizo.app.ui.poem_style.poem.rowPoem

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.StateObserver
import app.observers.ViewModelActions
import app.soltalia.RowPoemResultHandler
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Loading
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.model.NavaItemRow
import org.koin.core.component.inject

class RowPoemViewModel(
    application: Application,
) :
    BaseViewModel(application) {


    val poems = MutableLiveData<NavaItemRow>()

    /**
     * Starts as Loading, so any observer sees a loading state before the first request finishes.
     */
    val loadingState = MutableLiveData<ViewState<*>>(Loading<Any>())

    val error = MutableLiveData<Any>()

    var initialLoad: Boolean = true


    /**
     * The use case is resolved on the first read of useCase.value, which happens inside getPoems
     * and not when the view model is built.
     */
    private val useCase: Lazy<RowNavaUseCase> = inject()

    init {
        // observeForever has no lifecycle owner, so this observer gets the initial Loading value
        // right away and then every later change.
        loadingState.observeForever(StateObserver(this, 25))
    }

    /**
     * Requests one page of 15 rows; page and size are sent as strings.
     */
    fun getPoems(order: String, page: String = "1") {
        // The lambda builds the request from order, the fixed size "15" and page. For example,
        // getPoems("x") asks for page "1" with 15 rows.
        executeUseCase(
            { useCase.value.execute(RowNavaModelRequest(order, "15", page)) },
            RowPoemResultHandler(this, 0),
            RowPoemResultHandler(this, 1),
            ViewModelActions(this, 27),
            RowPoemResultHandler(this, 2),
        )
    }


}
