/*
 * Receives a search text to run, or a history entry id to remove.
 */
package ir.norvizo.app.ui.search.evroDex

interface OnSearchItemClicked {
    fun onSearchSubmitted(search: String)

    fun onHistoryItemRemoved(idHistoryItem: Int)
}
