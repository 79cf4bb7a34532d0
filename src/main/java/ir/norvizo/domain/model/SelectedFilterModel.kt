/*
 * Mutable id and name pair that can be built with no arguments.
 */
package ir.norvizo.domain.model

data class SelectedFilterModel(
    var id: String ="",
    var name: String = ""
)
