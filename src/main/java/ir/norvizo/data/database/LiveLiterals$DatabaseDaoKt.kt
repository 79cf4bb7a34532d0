/*
 * Holds one shared mutable Boolean flag, starting as true, for the package.
 */
package ir.norvizo.data.database

internal object `LiveLiterals$DatabaseDaoKt` {
    // Boolean literals
    var `Boolean$class-DaoEntity$class-UserMember`: Boolean = true
}
