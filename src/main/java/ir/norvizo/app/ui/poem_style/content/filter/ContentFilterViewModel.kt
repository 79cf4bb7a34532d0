/*
 * Fetches pages of a row's items through RowNavaUseCase and exposes the outcome as LiveData. Each
 * call to getFilterItem hands executeUseCase the request, callbacks numbered 0, 1 and 2, and a
 * ViewModelActions. In init, a StateObserver is attached to results with observeForever, so it
 * keeps watching results for the whole life of the view model.
 */
package ir.norvizo.app.ui.poem_style.content.filter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import app.observers.StateObserver
import app.observers.ViewModelActions
import app.ui.click.ContentFilterCallback
import ir.norvizo.data.networking.requestModel.RowNavaModelRequest
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentFilterViewModel(application: Application) : BaseViewModel(application), KoinComponent {
    private val useCase : RowNavaUseCase by inject()
    val results = MutableLiveData<Any>()
    /** The last page of the row (a NavaItemRow), copied from results on each Success. */
    val pageRow = MutableLiveData<Any>()
    /**
     * Starts true so the first scroll to the bottom may request page 2; the fragment clears it
     * before each next-page request.
     */
    var hasMore =true
    val  request = SearchModelRequest()
    init {
        results.observeForever(StateObserver(this, 4))
    }



    /**
     * Each request asks for a limit of 15 items and puts the page number in the order field, so
     * page 3 sends order "3" with limit "15".
     */
    fun getFilterItem(rowId : String, page :String = "1") {
        executeUseCase(
                {useCase.execute(
                        RowNavaModelRequest(
                                slug = rowId,
                                limit =  15.toString(),
                                order =  page,
                        )
                )}, ContentFilterCallback(this, 0), ContentFilterCallback(this, 1)
                , ViewModelActions(this, 4)
                , ContentFilterCallback(this, 2))
    }




}
