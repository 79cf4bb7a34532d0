/*
 * Loads four filter lists (years, eulogists, subjects and surahs) for the nava bank filter screen
 * and opens the filtered list when an entry is tapped. Each get method runs its use case through
 * executeRequest and posts a Success or Error wrapper into a private result holder. The observers
 * set up in init unwrap that wrapper into the matching public list the screen observes. The click
 * listeners then read those public lists by index, so a tap only does something after the matching
 * list has been loaded.
 */
package ir.norvizo.app.ui.navaBank.filterNavabank.filterList

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import h.ErrorPublisher
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Success
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaBank.eulogist.OnEulogistItemClick
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import ir.norvizo.domain.interaction.QuranTypeItemsUseCase
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.interaction.year.YearItemUseCase
import ir.norvizo.domain.model.Eulogist
import ir.norvizo.domain.model.Subject
import ir.norvizo.domain.model.SurahItemModel
import ir.norvizo.domain.model.YearModel
import org.koin.core.component.inject

class FilterListViewModel(application: Application) : BaseViewModel(application) {
    val yearList = MutableLiveData<Any>()
    val eulogistList = MutableLiveData<Any>()
    val subjectList = MutableLiveData<Any>()
    val surahList = MutableLiveData<Any>()
    val selectedFilter = MutableLiveData<Any>()
    /**
     * Set by the screen and read only by the eulogist click listener, which passes it on under the
     * "soundType" key.
     */
    val soundType = MutableLiveData<Any>()
    /**
     * Koin resolves each use case lazily, on the first .value access inside a request block rather
     * than when the view model is built.
     */
    private val subjectUseCase: Lazy<SubjectItemUseCase> = inject()
    private val yearUseCase: Lazy<YearItemUseCase> = inject()
    private val eulogistUseCase: Lazy<EulogistUseCase> = inject()
    private val quranTypeItemsUseCase: Lazy<QuranTypeItemsUseCase> = inject()
    /**
     * Each private holder gets a Success or Error only from its own get method, and an observer in
     * init turns that into the public list.
     */
    private val subjectResult = MutableLiveData<Any>()
    private val eulogistResult = MutableLiveData<Any>()
    private val yearResult = MutableLiveData<Any>()
    private val quranResult = MutableLiveData<Any>()

    val eulogistItemClickListener: OnEulogistItemClick = object : OnEulogistItemClick {
        override fun onItemClick(view: View, position: Int) {
            // If no eulogist list has been posted yet, the tap does nothing. The cast is
            // unchecked, and a position outside the list throws IndexOutOfBoundsException.
            eulogistList.value?.let { list ->
                val item = (list as List<Eulogist?>)[position]
                item?.let {
                    // Strip the type prefixes from the id before opening the filtered list
                    val bundle =
                        bundleOf("id" to
                                (it.id.replace("nava", ""))
                                    .replace("qari", "")
                                    .replace("lecture", "")
                            , "type" to "eulogist",
                            "soundType" to soundType.value,
                            "title" to it.name)

                    // The nav controller is looked up from the tapped view itself, not from
                    // MainActivity as the subject listener does.
                    Navigation.findNavController(view)
                        .navigate(R.id.filteredNavaBankFragment, bundle)
                }
            }
        }

    }
    /**
     * This listener uses the key "filterType" where the eulogist listener uses "type", and it
     * strips only "nava" from the id. A null subject list gives a null title and id, while an
     * out-of-range index throws.
     */
    val subjectItemClickListener: OnSubjectItemClickListener = object : OnSubjectItemClickListener {
        override fun onSubSubjectClick(view: View, subSubjectIndex: Int, subjectIndex: Int) {
            val bundle = Bundle()
            bundle.putString("filterType", "subject")
            bundle.putString("title", (subjectList.value as List<Subject?>?)?.get(subjectIndex)?.subSubjects?.get(subSubjectIndex)?.name)
            bundle.putString(
                "id", (subjectList.value as List<Subject?>?)?.get(subjectIndex)
                    ?.subSubjects?.get(subSubjectIndex)?.id?.replace("nava", "")
            )
            (view.context as MainActivity).controller?.value?.navigate(
                R.id.filteredNavaBankFragment,
                bundle,
                NavOptions.Builder()
                    .setPopUpTo(R.id.filteredNavaBankFragment, true)
                    .build()
            )
        }
    }

    /**
     * These observers have no lifecycle owner, so they run on every result for as long as the view
     * model lives, even while no screen is observing.
     */
    init {
        yearResult.observeForever {
            it?.also {
                // On error the year list becomes null, and the surah list below does the same,
                // whereas the eulogist and subject lists get an empty list.
                when (it) {
                    is Success<*> -> yearList.postValue((it.value as List<YearModel>))
                    is ir.norvizo.app.base.Error<*> -> yearList.postValue(null)
                }
            }
        }
        eulogistResult.observeForever {
            it?.also {
                when (it) {
                    is Success<*> -> {
                        // Clearing the list synchronously means observers first see null and then,
                        // on the posted update, the new list. So even an identical result is
                        // delivered again. This setValue call must run on the main thread.
                        eulogistList.value = null
                        eulogistList.postValue((it.value as List<Eulogist>))
                    }
                    is ir.norvizo.app.base.Error<*> -> {
                        eulogistList.value = null
                        eulogistList.postValue((ArrayList<Eulogist>()))
                    }
                }
            }
        }
        subjectResult.observeForever  {
            it?.also {
                when (it) {
                    is Success<*> -> {
                        subjectList.value = null
                        subjectList.postValue((it.value as List<Subject>))
                    }
                    is ir.norvizo.app.base.Error<*> -> {
                        subjectList.value = null
                        subjectList.postValue((ArrayList<Subject>()))
                    }
                }
            }
        }
        quranResult.observeForever {
            it?.also {
                when (it) {
                    is Success<*> -> surahList.postValue(it.value as List<SurahItemModel>)
                    is ir.norvizo.app.base.Error<*> -> surahList.postValue(null)
                }
            }
        }
    }


    /**
     * Each of the four get methods has this same shape and differs only in its use case and its
     * result holder. The use case's value is wrapped in Success, and its error value in an Error
     * with a null second argument. ErrorPublisher gets null when the request finishes and the
     * exception when it throws.
     */
    fun getYear(request: SearchModelRequest) = executeRequest(
        block = { yearUseCase.value(request) },
        onSuccess = { yearResult.postValue(Success(it.value)) },
        onError = { yearResult.postValue(ir.norvizo.app.base.Error(it.value, null)) },
        onFinish = { ErrorPublisher.postError(null, yearResult) },
        onException = { ErrorPublisher.postError(it, yearResult) }
    )

    fun getEulogist(request: SearchModelRequest) = executeRequest(
        block = { eulogistUseCase.value(request) },
        onSuccess = { eulogistResult.postValue(Success(it.value)) },
        onError = { eulogistResult.postValue(ir.norvizo.app.base.Error(it.value, null)) },
        onFinish = { ErrorPublisher.postError(null, eulogistResult) },
        onException = { ErrorPublisher.postError(it, eulogistResult) }
    )

    fun getSubject(request: SearchModelRequest) = executeRequest(
        block = { subjectUseCase.value(request) },
        onSuccess = { subjectResult.postValue(Success(it.value)) },
        onError = { subjectResult.postValue(ir.norvizo.app.base.Error(it.value, null)) },
        onFinish = { ErrorPublisher.postError(null, subjectResult) },
        onException = { ErrorPublisher.postError(it, subjectResult) }
    )

    fun getQuranItems(request: SearchModelRequest) = executeRequest(
        block = { quranTypeItemsUseCase.value(request) },
        onSuccess = { quranResult.postValue(Success(it.value)) },
        onError = { quranResult.postValue(ir.norvizo.app.base.Error(it.value, null)) },
        onFinish = { ErrorPublisher.postError(null, quranResult) },
        onException = { ErrorPublisher.postError(it, quranResult) }
    )

}
