/*
 * Copies viewModel.searchQuery into the SearchView and submits it, so a non-empty query set in the
 * view model runs a search through SearchQueryTextListener.
 */
package ir.norvizo.app.ui.search

import androidx.databinding.Observable

class SearchQueryChangedCallback(private val fragment: SearchFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        with(fragment) {
            val text = viewModel.searchQuery.get()
            binding.searchView.setQuery(text, true)
        }
    }
}
