package ir.norvizo.app.ui.search;

import ir.norvizo.domain.model.SearchHistory;

/**
 * on search item clicked in search list
 */
public interface OnSearchItemClicked {
    void onHistoryItemSubmitted(SearchHistory history, boolean isRemove);
}
