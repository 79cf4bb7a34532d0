/*
 * Holds the state of the sound-report dialog and runs its two network calls. Creating the view
 * model starts loading report types through executeUseCaseWithDialog. Later, sendReport copies the
 * typed description into the shared report, whose soundId the fragment set, and submits it.
 * Results of both calls go to CalbeRiaCallback instances built with this view model and a distinct
 * code. The companion's binding adapter fills a spinner from a list of report types.
 */
package ir.norvizo.app.ui.musicPlayer.calbeRia

import android.app.Application
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData
import app.calberia.callbacks.CalbeRiaCallback
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.domain.interaction.AddNavaReportUseCase
import ir.norvizo.domain.interaction.GetReportTypesUseCase
import ir.norvizo.domain.model.NavaReportModel
import ir.norvizo.domain.model.ReportType
import app.observers.StateObserver
import okhttp3.ResponseBody
import org.koin.core.component.inject

class CalbeRiaViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        /** Fills the spinner with the report types' names; the picked one shows in titleText. */
        @JvmStatic
        fun bindSpinnerData(spinner: AppCompatSpinner, titleText: TextView, types: List<ReportType>?, itemReportClicked: Any) {
            // orEmpty turns a null list into an empty spinner. Mapping keeps names in list order,
            // so a spinner position indexes names directly.
            val names = types.orEmpty().map { it.name }
            spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_dropdown_item, names)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    titleText.text = names[position]
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private val addReportUseCase: AddNavaReportUseCase by inject()
    private val getReportTypesUseCase: GetReportTypesUseCase by inject()

    val report = NavaReportModel()
    val reportTypes = MutableLiveData<List<ReportType>>()

    /**
     * This is observed for the view model's whole life, so it stays active even while no view
     * observes it. The fragment adds its own observer on top.
     */
    val sendResult = MutableLiveData<Any>().apply {
        observeForever { }
    }
    val reportTypesResult = MutableLiveData<Any>().apply {
        observeForever(StateObserver(this@CalbeRiaViewModel, 13))
    }

    init {
        executeUseCaseWithDialog<List<ReportType>>(
            fn = { getReportTypesUseCase.getReportTypes() },
            onNoInternet = {},
            onError = CalbeRiaCallback(this, 3),
            onSuccess = CalbeRiaCallback(this, 4),
            onFailure = CalbeRiaCallback(this, 5)
        )
    }

    val itemReportClicked = object {

    }

    /**
     * Each call overwrites only the description, so a resend reuses the earlier soundId and any
     * other fields already set on report.
     */
    fun sendReport(view: View, txtDescription: EditText) {
        report.description = txtDescription.text.toString()
        executeUseCaseWithDialog<ResponseBody>(
            fn = { addReportUseCase.addReport(report) },
            onNoInternet = {},
            onError = CalbeRiaCallback(this, 0),
            onSuccess = CalbeRiaCallback(this, 1),
            onFailure = CalbeRiaCallback(this, 2)
        )
    }
}
