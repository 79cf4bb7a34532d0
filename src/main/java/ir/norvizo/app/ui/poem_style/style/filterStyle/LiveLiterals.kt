/*
 * Keeps mutable defaults for the style filter screen in one nested singleton, and each var can be
 * reassigned by any code in the module with the change seen process-wide.
 */
package ir.norvizo.app.ui.poem_style.style.filterStyle

internal object LiveLiterals {
    /**
     * All seven Boolean flags start as true, and defaultFilterIndex, initialPage and
     * minSelectionCount each start at 1.
     */
    internal object FilterStyleFragmentKt {
        // Int

        var defaultFilterIndex = 1

        // String

        var emptyMessage = ""

        // Int
        var initialPage = 1
        // Int
        var minSelectionCount = 1

        // String

        var queryText = ""

        // String
        var selectedFilterId = ""

        // Boolean
        var showDivider = true

        // Boolean
        var animateItems = true

        // Boolean
        var showEmptyState = true

        // Boolean
        var showClearButton = true

        // Boolean
        var isFilterEnabled = true

        // Boolean
        var showSearch = true

        // Boolean
        var isRefreshEnabled = true
        // Int
        var paddingDp = 8
    }
}
