/*
 * Observes a ViewState and, on success, copies its data into SearchViewModel results. Kind 0
 * handles search results, and any other kind turns suggestion models into history entries.
 */
package app.search.callbacks

import androidx.lifecycle.Observer
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.app.ui.search.SearchViewModel
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.model.SuggestionModel

class SearchSuggestionObserver(
    val viewModel: SearchViewModel,
    val kind: Int
) : Observer<ViewState<*>> {

    override fun onChanged(args: ViewState<*>) {
        val it = args
        when (kind) {
            0 -> {
                if (it is Success<*>) {
                    viewModel.searchResult.value = it.data
                    // The flag is set before onSearchLoaded runs, so that method already sees it
                    // true.
                    viewModel.isSearchLoaded = true
                    viewModel.onSearchLoaded()
                }
            }
            else -> {
                if (it is Success<*>) {
                    viewModel.subjectResult.value = (it.data as List<SuggestionModel>?)
                        ?.map {
                            // A null name becomes an empty string, and null data leaves
                            // subjectResult null.
                            SearchHistory(name = it.name ?: "", isSuggestion = true)
                        }

                } else if (it is Error<*>) {
                    // the message is read but not used
                    it.error.message
                }
            }
        }
    }
}
