package ir.norvizo.app.ui.search;

/**
 * on search item clicked in search list
 */
public interface OnSearchItemClicked {
}
