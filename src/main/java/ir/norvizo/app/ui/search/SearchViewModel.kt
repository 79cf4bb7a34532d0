/*
 * Backs the search screen. It loads saved search history from the local database into
 * searchHistory, both on creation and when the search closes. It also requests suggestions and
 * paged search results through injected use cases, sending each outcome to a callback tagged with
 * an integer code. applyFilter restyles the four filter buttons, resets paging and records
 * searchType. Clicking a history entry either reruns its text as the query or deletes the entry
 * from the list and the database.
 */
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
import ir.norvizo.domain.model.TripleSearchModel

import org.koin.core.component.inject

/**
 * Use cases are resolved lazily through Koin inject, so each one is created on its first use
 * rather than at construction.
 */
class SearchViewModel(application: Application) : BaseViewModel(application) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val addSearchHistoryUseCase: AddSearchHistoryUseCase by inject()
    private val suggestionUseCase: SuggestionUseCase by inject()
    private val tripleSearchUseCase: TripleSearchUseCase by inject()

    // 3 search options we have : subject - person - nava

    private val filterItems: MutableLiveData<Any> = MutableLiveData()


    /**
     * Starts as NoState, so observers attached in init see a defined state before any search runs.
     */
    val loadingState: MutableLiveData<ViewState<*>> = MutableLiveData(NoState<Any>())
    val suggestions: MutableLiveData<ViewState<*>> = MutableLiveData()

    var initialLoad = true

    /**
     * Null until the first database read posts a value. Later it holds the mapped history list
     * that onItemRemoveClicked edits in place.
     */
    val searchHistory: MutableLiveData<List<SearchHistory>?> = MutableLiveData()
    /**
     * Suggestions for the typed query, as history-style entries (isSuggestion true); none before a
     * letter is typed, so the list under the field shows the history on entry.
     */
    val subjectResult: MutableLiveData<List<SearchHistory>?> = MutableLiveData(emptyList())

    val searchResult: MutableLiveData<Any> = MutableLiveData()

    val searchQuery = ObservableField<String>()

    /**
     * Page counter for paged search. applyFilter puts it back to 1 so a new filter starts from the
     * first page.
     */
    @JvmField var page = 1
    /** Cleared while a page loads; onSearchLoaded opens paging again. */
    @JvmField var canLoadMore = false
    var isSearchLoaded = false
    val searchModel = MutableLiveData<TripleSearchModel>()
    val errorEvent = MutableLiveData<Any?>()
    val loadMoreErrorEvent = MutableLiveData<Any?>()
    /**
     * Current filter key. It is one of "all", "subject", "person" or "nava" when set through the
     * styled paths in applyFilter, and starts as "all".
     */
    var searchType : String = "all"

    /**
     * setLoading runs inside fn, so the loading state is set on the same path as the request.
     * Success, failure, no-internet and error each go to a callback bound to this view model with
     * its own integer code.
     */
    fun search(searchModelRequest: TripleSearchRequest) {
        executeUseCase(
            fn = {
                setLoading<Any>(loadingState)
                tripleSearchUseCase.getSearchItem(searchModelRequest)
            },
            onSuccess = SearchCallback(this, 0),
            onFailure = SearchCallback(this, 1),
            onNoInternet = SearchRetryCallback(this, 1),
            onError = SearchCallback(this, 2)
        )
    }

    /**
     * Reopens paging once a page's results have been handled.
     */
    fun onSearchLoaded() {
        canLoadMore = true
    }

    /** Closing the search shows the saved history again. */
    fun closeSearch() = getSearchItem()

    /**
     * Runs in a coroutine and uses postValue, so the result reaches observers from a background
     * thread. A null DAO result posts null rather than an empty list.
     */
    fun getSearchItem() {
        launchCoroutine {
            // get search item from offline database
            searchHistory.postValue(databaseDao.getSearchHistory()?.sortedBy {
                it.lastEditTime
            }?.map {
                // Copies each stored row into the domain SearchHistory with the same id, name,
                // times and usage count.
                SearchHistory(it.id ,it.name, it.createTime, it.lastEditTime, it.countUsage)
            })
        }
    }

    /**
     * Same callback pattern as search, using codes 3 to 5. It passes no no-internet handler and
     * does not set the loading state.
     */
    fun getSuggestion(query: String) = executeUseCase(
        fn = { suggestionUseCase.getSuggestion(query) },
        onSuccess = SearchCallback(this, 3),
        onFailure = SearchCallback(this, 4),
        onError = SearchCallback(this, 5)
    )

    /**
     * The type string picks which button is highlighted. A value outside the four handled keys
     * leaves every button gray, but it is still stored in searchType.
     */
    fun applyFilter(
        type: String,
        txtAll: TextView,
        txtSubject: TextView,
        txtPerson: TextView,
        txtNava: TextView,
        txtSearch: SearchView
    ) {
        // Inside apply, this is the TextView's Context, which ContextCompat.getColor uses to
        // resolve the colors.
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
            page = 1

            searchType = type

            // and we reSearch with this
            if (txtSearch.query.toString().length > 0)
                // Setting searchQuery is what triggers a new search with the new filter. An empty
                // query field leaves searchQuery unchanged.
                searchQuery.set(txtSearch.query.toString())
        }
    }

    val searchItemClicked = object : SearchItemClicked {
        /** A chosen entry is searched again; its remove button takes it out of the history. */
        override fun onItemClicked(model: SearchHistory, isArrow: Boolean) {
            // isArrow true means the remove control was tapped. False puts the entry's name into
            // searchQuery as the query.
            if (isArrow) onItemRemoveClicked(model.id) else searchQuery.set(model.name)
        }

        // Finds the entry by id, removes it from the in-memory list, then deletes the same id from
        // the database.
        fun onItemRemoveClicked(id: Int) {
            // remove item from data and update it in view
            (searchHistory.value as ArrayList<SearchHistory>).removeAt(
                searchHistory.value!!.indexOfFirst {
                    it.id == id
                }
            )
            // Assigning the same list back fires observers, because the list was changed in place
            // and LiveData does not detect that on its own.
            searchHistory.value = searchHistory.value
            // remove the item from offline database !!!
            launchCoroutine {
                databaseDao.deleteSearchHistory(id)
            }
        }
    }

    init {

        // Attached in init with observeForever, so these observers run without a lifecycle owner
        // from the moment the view model is built.
        loadingState.observeForever(SearchSuggestionObserver(this, 0))
        suggestions.observeForever(SearchSuggestionObserver(this, 1))

        // we show search history if it exist when we enter the fragment
        getSearchItem()
    }
}
