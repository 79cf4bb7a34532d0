/*
 * Keeps mutable layout numbers and three bundle key strings for the style subject child list
 * adapter, reassignable by any code in the module.
 */
package ir.norvizo.app.ui.poem_style.style.subject

internal object LiveLiterals {
    /**
     * The six numbers equal those in the poem and content subject adapter groups.
     */
    internal object StyleSubjectChildListAdapterKt {
        // Int

        var columnCount = 2

        // Int

        var itemMaxWidth = 400

        // Int

        var itemSpacing = 40

        // Int

        var paddingDp = 8

        // String

        var filterIdKey = "filterId"

        // String

        var filterTypeKey = "filterType"

        // String

        var titleKey = "title"
        // Int
        var spanCount = 4
        // Int
        var titleTextSize = 18
    }
}
