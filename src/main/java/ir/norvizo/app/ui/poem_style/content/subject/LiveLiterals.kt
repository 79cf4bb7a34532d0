/*
 * Holds mutable layout numbers and two bundle key strings for the content subject child list
 * adapter, shared process-wide and reassignable anywhere in the module.
 */
package ir.norvizo.app.ui.poem_style.content.subject

internal object LiveLiterals {
    internal object AlneRenChildListAdapterKt {
        var paddingDp = 8

        var spanCount = 4

        var columnCount = 2

        var itemSpacing = 40

        var itemMaxWidth = 400

        var titleTextSize = 18

        var subjectIdKey = "subjectId"

        var contentIdKey = "contentId"
    }
}
