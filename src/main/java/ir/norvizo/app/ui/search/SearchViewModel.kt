package ir.norvizo.app.ui.search

import android.app.Application
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.search.callbacks.SearchCallback
import app.search.callbacks.SearchRetryCallback
import app.search.callbacks.SearchSuggestionObserver
import app.errors.setLoading

import ir.norvizo.R
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.NoState
import ir.norvizo.app.base.ViewState
import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.domain.base.Result
import ir.norvizo.domain.interaction.SuggestionUseCase
import ir.norvizo.domain.interaction.search.TripleSearchUseCase
import ir.norvizo.domain.interaction.seachHistory.AddSearchHistoryUseCase
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.model.SuggestionModel

import org.koin.core.component.inject

class SearchViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val addSearchHistoryUseCase: AddSearchHistoryUseCase by inject()
    private val suggestionUseCase: SuggestionUseCase by inject()
    private val tripleSearchUseCase: TripleSearchUseCase by inject()

    // 3 search options we have : subject - person - nava

    private val filterItems: MutableLiveData<Any> = MutableLiveData()


    val loadingState: MutableLiveData<ViewState<*>> = MutableLiveData(NoState<Any>())
    private val suggestions: MutableLiveData<Any> = MutableLiveData()

    var initialLoad = true

    private val searchHistory: MutableLiveData<List<SearchHistory>?> = MutableLiveData()

    val searchResult: MutableLiveData<Any> = MutableLiveData()

    val searchQuery = ObservableField<String>()

    var pageNumber = 1
    /**
     * Holds one of the keys that applyFilter handles: "all", "subject", "person" or "nava".
     */
    var searchType : String = "all"

    fun getFilterItem(searchModelRequest: TripleSearchRequest) {
        executeUseCase(
            fn = {
                setLoading(loadingState)
                tripleSearchUseCase.getSearchItem(searchModelRequest)
            },
            onLoading = SearchCallback(this, 3),
            onError = SearchCallback(this, 4),
            onRetry = SearchRetryCallback(this, 1),
            onSuccess = SearchCallback(this, 5)
        )
    }

    fun getSearchItem() {
        launchCoroutine {
            // get search item from offline database
            searchHistory.postValue(databaseDao.getSearchHistory()?.sortedBy {
                it.lastEditTime
            }?.map {
                SearchHistory(it.id ,it.name, it.createTime, it.lastEditTime, it.countUsage)
            })
        }
    }

    suspend fun getSuggestion(query: String): Result<List<SuggestionModel>?> =
        suggestionUseCase.getSuggestion(query)

    fun applyFilter(
        type: String,
        txtAll: TextView,
        txtSubject: TextView,
        txtPerson: TextView,
        txtNava: TextView,
        txtSearch: SearchView
    ) {
        // All four buttons are first reset to unselected, so only the one matching type stays
        // highlighted; a type outside the four keys leaves none selected.
        txtAll.context.apply {
            // make all buttons unselected
            txtAll.setTextColor(ContextCompat.getColor(this, R.color.c_909090_white))
            txtAll.setBackgroundResource(R.drawable.bg_button_radius_fill_gray)

            txtSubject.setTextColor(ContextCompat.getColor(this, R.color.c_909090_white))
            txtSubject.setBackgroundResource(R.drawable.bg_button_radius_fill_gray)

            txtNava.setTextColor(ContextCompat.getColor(this, R.color.c_909090_white))
            txtNava.setBackgroundResource(R.drawable.bg_button_radius_fill_gray)

            txtPerson.setTextColor(ContextCompat.getColor(this, R.color.c_909090_white))
            txtPerson.setBackgroundResource(R.drawable.bg_button_radius_fill_gray)

            // make item selected !!!
            when (type) {
                "subject" -> {
                    txtSubject.setTextColor(ContextCompat.getColor(this, R.color.c_white_909090))
                    txtSubject.setBackgroundResource(R.drawable.bg_button_radius_fill_black2)
                }
                "person" -> {
                    txtPerson.setTextColor(ContextCompat.getColor(this, R.color.c_white_909090))
                    txtPerson.setBackgroundResource(R.drawable.bg_button_radius_fill_black2)
                }
                "all" -> {
                    txtAll.setTextColor(ContextCompat.getColor(this, R.color.c_white_909090))
                    txtAll.setBackgroundResource(R.drawable.bg_button_radius_fill_black2)
                }
                "nava" -> {
                    txtNava.setTextColor(ContextCompat.getColor(this, R.color.c_white_909090))
                    txtNava.setBackgroundResource(R.drawable.bg_button_radius_fill_black2)
                }
            }

            // update pageNumber of searching
            pageNumber = 1

            searchType = type

            // and we reSearch with this
            if (txtSearch.query.toString().length > 0)
                searchQuery.set(txtSearch.query.toString())
        }
    }

    private val searchItemClicked = object {
        fun onItemRemoveClicked(id: Int) {
            // remove item from data and update it in view
            (searchHistory.value as ArrayList<SearchHistory>).removeAt(
                searchHistory.value!!.indexOfFirst {
                    it.id == id
                }
            )
            // Assigning the same list back notifies observers, because the removal above changed
            // the list in place and LiveData does not see that on its own.
            searchHistory.value = searchHistory.value
            // remove the item from offline database !!!
            launchCoroutine {
                databaseDao.deleteSearchHistory(id)
            }
        }
    }

    /**
     * Observers are attached with observeForever when the ViewModel is created, and the saved
     * history is loaded at once, so the fragment can show it on entry.
     */
    init {

        loadingState.observeForever(SearchSuggestionObserver(this, 0))
        suggestions.observeForever(SearchSuggestionObserver(this, 1))

        // we show search history if it exist when we enter the fragment
        getSearchItem()
    }
}
