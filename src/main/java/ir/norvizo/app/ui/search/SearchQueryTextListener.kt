/*
 * Turns SearchView events into screen changes. Typing fetches suggestions and shows firstRecycler.
 * Submitting clears the old results, starts a new search, records the query in the search history,
 * and brings back scrollView.
 */
package ir.norvizo.app.ui.search

import androidx.appcompat.widget.SearchView
import ir.norvizo.app.utils.hide
import ir.norvizo.app.utils.show
import ir.norvizo.data.networking.requestModel.TripleSearchRequest
import ir.norvizo.domain.model.SearchHistory
import ir.norvizo.domain.model.TripleSearchModel

class SearchQueryTextListener(private val fragment: SearchFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = onQuerySubmit(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryChanged(newText)
        return false
    }

    private fun onQuerySubmit(query: String?): Boolean {
        // A null query returns false, leaving the submit to SearchView's default handling.
        if (query == null) return false
        fragment.adapter?.items?.clear()
        fragment.adapter?.notifyDataSetChanged()
        fragment.viewModel.searchModel.value = TripleSearchModel()
        fragment.apply {
            // The filter text is read from the SearchView rather than from the query argument, and
            // a null type falls back to nava. The new request replaces the fragment's
            // searchRequest, so saveRowState later stores this one.
            searchRequest = TripleSearchRequest(filters = TripleSearchRequest.Filter(binding.searchView.query.toString(), viewModel.searchType, TripleSearchRequest.Filter.FilterSound(args.type ?: "nava")))
            viewModel.search(searchRequest)
            viewModel.launchCoroutine { viewModel.addSearchHistoryUseCase(SearchHistory(name = query.trim().toString())) }
            binding.firstRecycler.hide()
            binding.scrollView.show()
            layoutManager?.scrollToPositionWithOffset(0, 0)
            requireView().clearFocus()
        }
        return true
    }

    fun onQueryChanged(query: String?) {
        // Non-empty text shows suggestions in place of the results. Empty text, as after clearing
        // the box, brings the results back without a new request.
        if (!query.isNullOrEmpty()){
            fragment.viewModel.getSuggestion(query)
            fragment.binding.firstRecycler.show()
            fragment.binding.scrollView.hide()
        }else{
            fragment.binding.firstRecycler.hide()
            fragment.binding.scrollView.show()
        }
    }
}
