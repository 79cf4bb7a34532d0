/*
 * Removes one search-history entry by id. It drops the entry from the view model's in-memory list,
 * republishes the list, then deletes the entry from the database in a coroutine.
 */
package ir.norvizo.app.ui.publicPlayList.evroDex

import android.view.View
import ir.norvizo.domain.model.SearchHistory

class SearchHistoryRemoveListener(
    private val viewModel: SubSearchViewModel,
    private val item: SearchHistory
) : View.OnClickListener {
    override fun onClick(v: View) {
            with(item) {
                val id = this.id
                // The list must be an ArrayList that holds this id; if no entry matches,
                // indexOfFirst gives -1 and removeAt throws.
                with(viewModel) {
                    (searchHistory.value as ArrayList<SearchHistory>).removeAt(
                        searchHistory.value!!.indexOfFirst { it.id == id }
                    )
                    // Assigning the same list again notifies observers, since the in-place removal
                    // alone emits nothing.
                    searchHistory.value = searchHistory.value
                    launchCoroutine {
                        databaseDao.deleteSearchHistory(id)
                    }
                }
            }
    }

}
