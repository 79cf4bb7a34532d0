/*
 * Holds mutable @JvmField values, each a plain public static field with no getter or setter:
 * sizes, counts and two argument-key strings.
 */
package ir.norvizo.app.ui.studioItems

// Literal values used by SubjectChildListAdapter.
object `LiveLiterals$SubjectChildListAdapterKt` {
    @JvmField
    var maxWidth: Int = 400

    @JvmField
    var margin: Int = 40

    @JvmField
    var columnCount: Int = 4

    @JvmField
    var spanCount: Int = 2

    @JvmField
    var textSize: Int = 18

    @JvmField
    var styleIdArgKey: String = "styleId"

    @JvmField
    var subjectIdArgKey: String = "subjectId"

    @JvmField
    var padding: Int = 8
}
