package ir.norvizo.app.ui.studioItems.draveNo

import ir.norvizo.app.base.ViewState
import ir.norvizo.domain.model.PaginationSearchModel

/**
 * States of a studio search, as DraveNoViewModel posts them to filterState for DraveNoFragment.
 */
sealed class SearchRequest : ViewState<Any?>() {
    object Initial : SearchRequest()
    object Loading : SearchRequest()
    class Loaded(val data: PaginationSearchModel) : SearchRequest()
    class Failed(val resultState: Throwable) : SearchRequest()
}
