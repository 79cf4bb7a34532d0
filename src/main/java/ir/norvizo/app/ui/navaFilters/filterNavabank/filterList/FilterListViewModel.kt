/*
 * Backs a filter list screen that loads year, eulogist, subject and Quran item lists and turns
 * item clicks into navigation to filteredNavaBankFragment. Each get* call runs a repository
 * request through executeUseCase with FilterListResultHandler callbacks, and results reach the
 * typed lists through the Any-typed state LiveData and the observers set up in init. Every click
 * handler builds a bundle of id, title, type and the current soundType, so soundType must be set
 * before rows are clicked. isLoading and errorMessage are shared by all four loads.
 */
package ir.norvizo.app.ui.navaFilters.filterNavabank.filterList

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.ui.main.MainActivity
import ir.norvizo.app.ui.navaFilters.eulogist.OnEulogistItemClick
import ir.norvizo.app.ui.poem_style.poem.subject.OnSubjectItemClickListener
import ir.norvizo.data.networking.requestModel.SearchModelRequest
import app.filterlist.FilterListResultHandler
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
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
    /**
     * Written only by the init observers, which replace the whole list on each success.
     */
    val yearItems = MutableLiveData<List<YearModel>>()
    val eulogistItems = MutableLiveData<List<Eulogist>>()
    val subjectItems = MutableLiveData<List<Subject>>()
    val quranItems = MutableLiveData<List<SurahItemModel>>()

    /**
     * Every load sets this true through onLoading, but in this class only a year success sets it
     * back to false.
     */
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val filterType = MutableLiveData<String?>()

    /**
     * Copied into every navigation bundle under "soundType"; if it was never set, the bundle
     * carries null.
     */
    val soundType = MutableLiveData<String>()
    /**
     * Resolved lazily through Koin's inject, so each use case is looked up on first use.
     */
    private val subjectUseCase by inject<SubjectItemUseCase>()
    private val yearUseCase by inject<YearItemUseCase>()
    private val eulogistUseCase by inject<EulogistUseCase>()
    private val quranItemsUseCase by inject<QuranTypeItemsUseCase>()

    /**
     * If eulogistItems is null the click does nothing, while a position past the list end throws
     * from List.get.
     */
    val eulogistItemClickListener = object : OnEulogistItemClick {
        override fun onItemClick(view: View, position: Int) {
            eulogistItems.value?.get(position)?.let { eulogist ->
                val bundle = bundleOf(
                    "id" to eulogist.id.replace("nava", "").replace("qari", "")
                        .replace("lecture", ""),
                    "type" to "eulogist",
                    "soundType" to soundType.value,
                    "title" to eulogist.name
                )
                // No NavOptions are given here, so the filter list stays on the back stack beneath
                // the results.
                view.findNavController()
                    .navigate(R.id.filteredNavaBankFragment, bundle)
            }
        }
    }

    val onSubjectItemClickListener = object : OnSubjectItemClickListener {
        // parentPosition picks the Subject and subjectPosition picks one of its subSubjects.
        override fun onSubjectItemClick(view: View, subjectPosition: Int, parentPosition: Int) {
            println("soundType:::${soundType.value}")
            // Any missing level gives null, and navigation still happens with a null title and id.
            val selectedSubject =
                subjectItems.value?.get(parentPosition)?.subSubjects?.get(subjectPosition)

            val bundle = Bundle().apply {
                putString("type", "subject")
                putString("title", selectedSubject?.name)
                // Unlike the eulogist click, only "nava" is stripped from the id.
                putString("id", selectedSubject?.id?.replace("nava", ""))
                putString("soundType", soundType.value)

            }
            ((view.context as MainActivity).navControllerLiveData?.value)?.navigate(
                R.id.filteredNavaBankFragment,
                bundle,
                NavOptions.Builder()
                    .setPopUpTo(R.id.filteredNavaBankFragment, true)
                    .build()
            )
        }

    }

    val onYearItemClick = object : OnYearItemClick {
        override fun onItemClick(view: View, position: Int) {
            // A null year list ends the click silently.
            val selectedYear = yearItems.value?.get(position) ?: return
            val args = Bundle().apply {
                putString("id", selectedYear.id)
                putString("title", selectedYear.name)
                putString("type", "year")
                putString("soundType",soundType.value)
            }
            // Popping filterListFragment inclusive removes this list screen, so going back from
            // the results skips it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.filterListFragment, true)
                .build()
            view.findNavController()
                .navigate(R.id.filteredNavaBankFragment, args, navOptions)
        }

    }

    /**
     * These hold view states (Success, Error, NoInternetState), typed as Any. The observers in
     * init unpack them into the typed lists, errorMessage and isLoading.
     */
    val subjectLiveData = MutableLiveData<Any>()
    val eulogistLiveData = MutableLiveData<Any>()
    val quranLiveData = MutableLiveData<Any>()
    val yearLiveData = MutableLiveData<Any>()


    /**
     * observeForever needs no lifecycle owner, so these observers stay registered until they are
     * removed.
     */
    init {
        // A Quran success fills quranItems (surah, part, hizb or page entries) but does not clear
        // isLoading.
        quranLiveData.observeForever {
            // Only the List type is checked; the element type is cast unchecked.
            if (it is Success<*> && it.data is List<*>) quranItems.value = it.data as List<SurahItemModel>
            else if (it is Error<*>) errorMessage.value = it.error.message
        }
        eulogistLiveData.observeForever {
            if (it is Success<*> && it.data is List<*>) {
                @Suppress("UNCHECKED_CAST")
                val newList =
                    (it.data as List<Eulogist>)
                eulogistItems.value = newList
            } else if (it is Error<*>) errorMessage.value = it.error.message
        }
        subjectLiveData.observeForever {
            if (it is Success<*> && it.data is List<*>) {
                @Suppress("UNCHECKED_CAST")
                val newList = (it.data as List<Subject>)
                subjectItems.value = newList
            } else if (it is Error<*>) errorMessage.value = it.error.message
        }
        // Any Success is accepted here; as? gives null when data is not a list, which leaves
        // yearItems null.
        yearLiveData.observeForever {
            if (it is Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val newList = (it.data as? List<YearModel>)
                yearItems.value = newList
                // This is the only place in the class where isLoading is set back to false.
                isLoading.value = false

            } else if (it is Error<*>) errorMessage.value = it.error.message
        }
    }

    /**
     * FilterListResultHandler turns each result into a view state on the matching LiveData. Only
     * this call clears errorMessage when it starts.
     */
    fun getQuranItems(request: SearchModelRequest) {
        errorMessage.value = null
        // The success, failure and error callbacks are separate FilterListResultHandler instances
        // that differ only in their integer argument.
        executeUseCase(
            fn = {
                with(quranItemsUseCase) { repository.getQuranTypeItems(request) }
            },
            onSuccess = FilterListResultHandler(this, 5),
            onFailure = FilterListResultHandler(this, 6),
            onError = FilterListResultHandler(this, 7),
            onLoading = { isLoading.value = true }
        )
    }

    /**
     * errorMessage is not cleared here, so an earlier error stays until a new one replaces it.
     */
    fun getEulogist(request: SearchModelRequest) {
        executeUseCase(
            fn = { eulogistUseCase.eulogistItemRepository.getEulogist(request) },
            onSuccess = FilterListResultHandler(this, 0),
            onFailure = FilterListResultHandler(this, 8),
            onError = FilterListResultHandler(this, 9),
            onLoading = { isLoading.value = true }
        )
    }

    /**
     * Same flow as getEulogist, with subject handlers and the subject repository.
     */
    fun getSubject(request: SearchModelRequest) {
        executeUseCase(
            fn = { subjectUseCase.subjectItemRepository.getSubject(request) },
            onSuccess = FilterListResultHandler(this, 10),
            onFailure = FilterListResultHandler(this, 11),
            onError = FilterListResultHandler(this, 1),
            onLoading = { isLoading.value = true }
        )
    }

    /**
     * Its success is the one that ends the loading state through the year observer.
     */
    fun getYear(request: SearchModelRequest) {
        executeUseCase(
            fn = { yearUseCase.yearItemRepository.getYears(request) },
            onSuccess = FilterListResultHandler(this, 2),
            onFailure = FilterListResultHandler(this, 3),
            onError = FilterListResultHandler(this, 4),
            onLoading = { isLoading.value = true }
        )
    }
}
