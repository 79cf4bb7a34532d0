/*
 * Drives paged loading for the search screen. On every scroll of the fragment's scroll view, it
 * checks how close the end of the content is and, when near enough and allowed, requests the next
 * page through the view model.
 */
package app.search.callbacks;

import android.view.View;

import ir.norvizo.app.ui.search.SearchFragment;
import ir.norvizo.data.networking.requestModel.TripleSearchRequest;

public final class SearchScrollListener implements View.OnScrollChangeListener {
    public final SearchFragment fragment;

    public SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchFragment searchFragment = this.fragment;
        int measuredHeight = searchFragment.getBinding().scrollView.getMeasuredHeight();
        int childCount = searchFragment.getBinding().scrollView.getChildCount();
        View childAt = searchFragment.getBinding().scrollView.getChildAt(childCount - 1);
        Integer bottom;
        if (childAt != null) {
            bottom = childAt.getBottom();
        } else {
            bottom = null;
        }
        // Request the next page once the end of the content is less than 100px below the visible area
        if (bottom != null && bottom.intValue() - (measuredHeight + scrollY) < 100 && searchFragment.getViewModel().canLoadMore) {
            // Cleared before the request so that later scroll events cannot send the same page
            // again; nothing in this listener sets it back to true.
            searchFragment.getViewModel().canLoadMore = false;
            searchFragment.getViewModel().page++;
            // Filled inline below. A null type in the fragment arguments falls back to a fixed
            // default string.
            String soundType;
            searchFragment.setSearchRequest(new TripleSearchRequest("15", String.valueOf(searchFragment.getViewModel().page),
                    new TripleSearchRequest.Filter(searchFragment.getBinding().searchView.getQuery().toString(), searchFragment.getViewModel().getSearchType(),
                    new TripleSearchRequest.Filter.FilterSound((soundType = searchFragment.getArgs().getType()) == null ? "nava" : soundType))));
            searchFragment.getViewModel().search(searchFragment.getSearchRequest());
        }
    }
}
