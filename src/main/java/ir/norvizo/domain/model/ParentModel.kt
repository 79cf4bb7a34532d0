package ir.norvizo.domain.model

/**
 * A named category (style, subject) whose names getItems joins.
 */
abstract class ParentModel {
    abstract val name: String?
}
