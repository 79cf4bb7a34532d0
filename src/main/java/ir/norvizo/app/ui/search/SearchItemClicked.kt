package ir.norvizo.app.ui.search

import ir.norvizo.domain.model.SearchHistory

/**
 * A row of the search history list was tapped; isArrow is true for its remove button.
 */
interface SearchItemClicked {
    fun onItemClicked(model: SearchHistory, isArrow: Boolean = false)
}
