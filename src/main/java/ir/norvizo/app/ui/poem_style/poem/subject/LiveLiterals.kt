/*
 * Holds the same six numbers as the content subject adapter group, but separately, so editing one
 * group leaves the other unchanged.
 */
package ir.norvizo.app.ui.poem_style.poem.subject

internal object LiveLiterals {
    internal object PoemSubjectChildListAdapterKt {
        // Int

        var columnCount = 2

        // Int

        var itemMaxWidth = 400

        // Int

        var itemSpacing = 40

        // Int

        var paddingDp = 8

        // Int

        var spanCount = 4

        // Int

        var titleTextSize = 18
    }
}
