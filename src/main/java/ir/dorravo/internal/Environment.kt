/*
 * Names release stages, printed in lowercase using the default locale.
 */
package ir.dorravo.internal

import java.util.Locale

internal enum class Environment {
    DEVELOPMENT,
    ALPHA,
    BETA,
    STABLE;

    override fun toString(): String {
        return name.lowercase(Locale.getDefault())
    }
}
