package ir.norvizo.app.ui.musicPlayer.calbeRia

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.calberia.callbacks.CalbeRiaCallback
import handlers.ReportRequestHandler
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.AddNavaReportUseCase
import ir.norvizo.domain.interaction.GetReportTypesUseCase
import ir.norvizo.domain.model.NavaReportModel
import ir.norvizo.domain.model.ReportType
import observers.ReportTypesObserver
import okhttp3.ResponseBody
import org.koin.core.component.inject
import watchers.StateObserver

class CalbeRiaViewModel(app: Application) : BaseViewModel(app) {
    companion object {
    }

    private val addReportUseCase: AddNavaReportUseCase by inject()
    private val getReportTypesUseCase: GetReportTypesUseCase by inject()

    val report = NavaReportModel()
    val reportTypes = MutableLiveData<List<ReportType>>()

    /**
     * observeForever has no lifecycle owner, so these observers stay attached for the ViewModel's
     * whole life, apart from the fragment's observer.
     */
    val sendResult = MutableLiveData<Result<ResponseBody>>().apply {
        observeForever(StateObserver(this@CalbeRiaViewModel, 1))
    }
    val reportTypesResult = MutableLiveData<Result<List<ReportType>>>().apply {
        observeForever(ReportTypesObserver(this@CalbeRiaViewModel, 13))
    }

    /**
     * Report types load once per ViewModel, so a recreated fragment reuses them rather than
     * fetching again.
     */
    init {
        executeUseCaseWithDialog<List<ReportType>>(
            { getReportTypesUseCase.getReportTypes() },
            CalbeRiaCallback(this, 1),
            ReportRequestHandler(this, 3),
            ReportRequestHandler(this, 4),
            ReportRequestHandler(this, 5),
            isCancelable = true
        )
    }

    val itemReportClicked = object {

    }

    fun sendReport(view: View, txtDescription: EditText) {
        // The description is read at send time and overwrites any earlier value. soundId is
        // expected to be set by the fragment beforehand.
        report.description = txtDescription.text.toString()
        executeUseCaseWithDialog<ResponseBody>(
            { addReportUseCase.addReport(report) },
            CalbeRiaCallback(this, 0),
            ReportRequestHandler(this, 0),
            ReportRequestHandler(this, 1),
            ReportRequestHandler(this, 2),
            isCancelable = true
        )
    }
}
