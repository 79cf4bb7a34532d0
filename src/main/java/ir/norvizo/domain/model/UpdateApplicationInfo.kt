/*
 * Wraps a single Release value as the only property of this model.
 */
package ir.norvizo.domain.model

data class UpdateApplicationInfo(
    val release: Release
)
