/*
 * Loads the year, eulogist and subject lists for a filter sheet and turns a tapped item into a
 * change of a shared search request. The init block observes the three request LiveData fields.
 * Setting a SearchModelRequest on one of them launches a coroutine that calls the matching use
 * case and wraps the Result in an Event on the state field. On Success it copies the data into the
 * list field. Each click listener reads its list by position, records a SelectedFilterModel on
 * sharedViewModel, resets the page to "1" and writes the chosen id into the request filter, so
 * sharedViewModel must be assigned before any click.
 */
package ir.norvizo.app.ui.filterMeetings.filterNavabank.filterList

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.filterMeetings.SharedViewModel
import ir.norvizo.app.ui.navaFilters.eulogist.OnEulogistItemClick
import ir.norvizo.app.ui.navaFilters.filterNavabank.filterList.OnYearItemClick
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.app.utils.Event
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.interaction.year.YearItemUseCase
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.SelectedFilterModel
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.YearModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class FilterListViewModel(application: Application) : BaseViewModel(application) {

    lateinit var sharedViewModel: SharedViewModel
    val yearList = MutableLiveData<List<YearModel>>()
    val eulogistList = MutableLiveData<List<Eulogist>>()
    val subjectList = MutableLiveData<List<Subject>>()
    /**
     * Each state field holds an Event wrapping the whole Result, failures included, while the list
     * fields only ever receive Success data.
     */
    val eulogistFilterState = MutableLiveData<Any>()
    val loading = MutableLiveData<Boolean>(false)
    val yearFilterState = MutableLiveData<Any>()
    val subjectFilterState = MutableLiveData<Any>()

    private val subjectUseCase: SubjectItemUseCase by inject()
    private val yearUseCase: YearItemUseCase by inject()
    private val eulogistUseCase: EulogistUseCase by inject()

    /** The sheet's filter type and the sound type its requests use (the binding picks its list by them). */
    val type = MutableLiveData<String>()
    val contentType = MutableLiveData<String>()

    /**
     * Uses the value setter, so it must be called on the main thread.
     */
    fun setData(type: String, contentType: String) {
        this.type.value = type
        this.contentType.value = contentType
    }

    /**
     * Setting a value on any of these starts the matching loader registered in init.
     */
    val subjectRequest = MutableLiveData<SearchModelRequest>()
    val yearRequest = MutableLiveData<SearchModelRequest>()
    val eulogistRequest = MutableLiveData<SearchModelRequest>()

    init {
        // Each list is loaded only once; later requests are ignored while it holds items
        eulogistRequest.observeForever() {
            // A list that is null or empty, for example after a failed call or a Success with no
            // items, lets the next request fetch again.
            if (!eulogistList.value.isNullOrEmpty()) return@observeForever

            viewModelScope.launch {
                // viewModelScope runs on the main thread, so setting value directly here is
                // allowed.
                eulogistFilterState.value = Event(getEulogist(it))
                // a loaded list is what the sheet shows
                ((eulogistFilterState.value as Event<*>).peekContent() as? Success<*>)?.let { eulogistList.value = it.data as List<Eulogist>? }
            }
        }
        yearRequest.observeForever {
            if (!yearList.value.isNullOrEmpty()) return@observeForever
            viewModelScope.launch {
                yearFilterState.value =   Event(getYear(it))
                // a loaded list is what the sheet shows
                ((yearFilterState.value as Event<*>).peekContent() as? Success<*>)?.let { yearList.value = it.data as List<YearModel>? }

            }
        }
        subjectRequest.observeForever() {
            if (!subjectList.value.isNullOrEmpty()) return@observeForever
            viewModelScope.launch {
                subjectFilterState.value = Event(getSubject(it))
                // a loaded list is what the sheet shows
                ((subjectFilterState.value as Event<*>).peekContent() as? Success<*>)?.let { subjectList.value = it.data as List<Subject>? }

            }
        }
    }

    /**
     * These three wrappers pass the use case Result through unchanged.
     */
    private suspend fun getEulogist(requestBody: SearchModelRequest): Result<List<Eulogist>> {
        return eulogistUseCase.getEulogist(requestBody)
    }

    private suspend fun getYear(requestBody: SearchModelRequest): Result<List<YearModel>> {
        return yearUseCase.getYears(requestBody)
    }

    private suspend fun getSubject(requestBody: SearchModelRequest): Result<List<Subject>> {
        return subjectUseCase.getSubject(requestBody)
    }

    val eulogistItemClickListener = object : OnEulogistItemClick {
        override fun onItemClick(view: View, position: Int) {
            // postValue delivers true later on the main thread, even when called from there.
            loading.postValue(true)
            // This is null only while the list is unset; a position past the end throws instead.
            val eulogist = eulogistList.value?.get(position)
            if (eulogist != null) {
                // Strips every "nava", "qari" and "lecture" substring, so an id "nava12" becomes
                // "12".
                val id: String =
                    eulogist.id.replace("nava", "")
                        .replace("qari", "") .replace("lecture", "")
                val title: String = eulogist.name
                sharedViewModel.filterTwo = SelectedFilterModel(id, title)
                // Safe calls skip the write when the request, content or filter is null, but
                // filterTwo is still set and the reassignment below still runs.
                sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter = "1"
                sharedViewModel.searchRequest.value?.content?.filter?.persone = id.replace("lecture" , "")
                // Reassigning the same object calls setValue, which notifies observers although
                // the reference is unchanged.
                sharedViewModel.searchRequest.value = sharedViewModel.searchRequest.value
            }
        }

    }


    val onYearItemClick = object : OnYearItemClick {
        override fun onItemClick(view: View, position: Int) {
            loading.postValue(true)
            val year = yearList.value?.get(position)
            if (year != null) {
                // The year id is used as stored, with no prefix stripping.
                val id = year.id
                val title: String = year.name
                sharedViewModel.filterThree = SelectedFilterModel(id, title)
                sharedViewModel.searchRequest.value?.content?.filter?.year = id
                sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter = "1"
                // The reassignment notifies searchRequest observers even though only fields of the
                // same object changed.
                sharedViewModel.searchRequest.value = sharedViewModel.searchRequest.value
            }
        }
    }
    val onSubjectItemClickListener = object : OnSubjectItemClickListener {
        override fun onSubjectItemClick(view: View, level2: Int, positionLevel1: Int) {
            // positionLevel1 picks the subject and level2 its child: positionLevel1 = 2 and level2
            // = 0 select the first sub-subject of the third subject.
            val level2List = subjectList.value?.get(positionLevel1)?.subSubjects?.get(level2)
            loading.postValue(true)

            if (level2List != null) {
                val id = level2List.id.replace("nava", "").replace("qari", "").replace("lecture", "")
                val title: String = level2List.name
                sharedViewModel.filterOne = SelectedFilterModel(id, title)
                sharedViewModel.searchRequest.value?.content?.filter?.pageForFilter = "1"
                // Replaces any earlier subject selection with a single-element list, so one
                // subject is filtered at a time.
                sharedViewModel.searchRequest.value?.content?.filter?.subjects = mutableListOf(id)

                sharedViewModel.searchRequest.value = sharedViewModel.searchRequest.value
            }
        }
    }
}
